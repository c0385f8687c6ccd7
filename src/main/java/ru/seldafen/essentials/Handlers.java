/*
 * Shows each joining player a title built from the joinTitle text, with @player@ replaced by their
 * name and an empty subtitle.
 */
package ru.seldafen.essentials;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Handlers implements Listener {
    @EventHandler
    public void onJoinTitles(PlayerJoinEvent e){
        Player p = e.getPlayer();

        p.sendTitle(AdodvEssentials.text(Config.cfg.getString("joinTitle").replace("@player@", p.getName())), "");
    }
}
