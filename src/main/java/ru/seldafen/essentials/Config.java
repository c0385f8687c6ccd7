/*
 * Gives the listener and commands static access to the plugin's configuration, resolved once when
 * this class loads.
 */
package ru.seldafen.essentials;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    static AdodvEssentials plugin = AdodvEssentials.getPlugin(AdodvEssentials.class);

    public static FileConfiguration cfg = plugin.getConfig();


}
