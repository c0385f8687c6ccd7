// Stand-in for the Bukkit API's Bukkit class and for the server: it loads the plugin and takes console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static final Map<String, Player> players = new HashMap<>();
    private static final Map<String, World> worlds = new HashMap<>();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final PluginManager pluginManager = new PluginManager();

    /**
     * This is an exact, case-sensitive lookup of anyone who joined here. The real Bukkit.getPlayer
     * looks only at online players and also matches case-insensitively and by name prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Takes one console line, as the README says; loads the plugin first if need be. */
    public static void console(String line) throws ReflectiveOperationException {
        if (JavaPlugin.getPlugin(JavaPlugin.class) == null) {
            JavaPlugin.load();
        }
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            Player player = new Player(words[1], worlds.computeIfAbsent(words[2], name -> new World()),
                    words.length > 3 && words[3].equals("op"));
            players.put(words[1], player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("tick")) {
            scheduler.tick(Integer.parseInt(words[1]));
        } else {
            JavaPlugin.getPlugin(JavaPlugin.class).getCommand(words[1]).execute(players.get(words[0]), words[1],
                    Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin.load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (!line.isBlank()) {
                console(line);
            }
        }
    }
}
