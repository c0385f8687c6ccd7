// Stand-in for the Bukkit API's FileConfiguration: flat keys read from config.yml, with defaults.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class FileConfiguration {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Object> defaults = new HashMap<>();

    public FileConfiguration(Map<String, Object> values) {
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /**
     * Paths stay flat keys here, whereas the real class walks dotted paths into nested sections.
     */
    public String getString(String path) {
        return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
    }
}
