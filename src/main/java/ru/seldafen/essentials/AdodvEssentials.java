/*
 * Sets up the plugin when the server enables it. It registers default chat texts in the
 * configuration and writes the bundled config file if none exists. It then registers the join
 * listener and binds each command name to its executor. The static text helper is shared by every
 * class that sends messages.
 */
package ru.seldafen.essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import ru.seldafen.essentials.commands.Gma;
import ru.seldafen.essentials.commands.Gmc;
import ru.seldafen.essentials.commands.Gms;
import ru.seldafen.essentials.commands.Gmsp;
import ru.seldafen.essentials.commands.TpDeny;
import ru.seldafen.essentials.commands.Tpa;
import ru.seldafen.essentials.commands.TpaAccept;

public class AdodvEssentials extends JavaPlugin {
    /**
     * Defaults are added to this object below, so getString falls back to them for any key the
     * config file lacks.
     */
    private FileConfiguration cfg = getConfig();
    public void onEnable() {

        // @player@ is a placeholder that the join listener replaces with the joining player's
        // name.
        cfg.addDefault("joinTitle", "&cHello @player@!");

        cfg.addDefault("tpaPlayerNotFound", "&cPlayer not found!");
        cfg.addDefault("tpaPlayerOffline", "&cPlayer is offline!");
        cfg.addDefault("tpaTargetIsYou", "&cYou can't teleport to yourself!");
        cfg.addDefault("tpaWasSend", "&eThe teleportation request was sent to @target@");
        cfg.addDefault("tpaTargetMessage", "&eThe teleportation request was received from @player@");
        cfg.addDefault("tpaRequestNull", "&cThere is no teleportation request.");
        cfg.addDefault("tpaAccepted", "&eAccepted the request");

        // Writes the bundled config.yml only if no file exists yet.
        saveDefaultConfig();

        registerListener(new Handlers());

        getCommand("tpa").setExecutor(new Tpa());
        getCommand("tpyes").setExecutor(new TpaAccept());
        getCommand("tpdeny").setExecutor(new TpDeny());

        getCommand("gmc").setExecutor(new Gmc());
        getCommand("gms").setExecutor(new Gms());
        getCommand("gmsp").setExecutor(new Gmsp());
        getCommand("gma").setExecutor(new Gma());
    }
    public void registerListener(Listener listener) {
        Bukkit.getPluginManager().registerEvents(listener, this); }
    /**
     * Turns each '&' followed by a valid colour or format code into the code chat uses, so "&cHi"
     * shows a red "Hi".
     */
    public static String text(String txt) {
        return ChatColor.translateAlternateColorCodes('&', txt); }
}
