/*
 * Lets a player refuse the pending teleport request addressed to them. It looks up the requester
 * in Tpa.tpa, tells both players, schedules the end of the requester's cooldown and clears the
 * stored request.
 */
package ru.seldafen.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.seldafen.essentials.AdodvEssentials;
import ru.seldafen.essentials.Config;

public class TpDeny implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(!(sender instanceof Player)){
            return true;
        }
        if(sender instanceof Player){

            Player p = (Player) sender;

            // A key whose value an earlier accept or deny set to null counts as no request, the
            // same as an absent key.
            if(Tpa.tpa.get(p) == null){
                p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaRequestNull")));
                return true;
            }
            p.sendMessage(AdodvEssentials.text("&cRequest denied"));
            Tpa.tpa.get(p).sendMessage(AdodvEssentials.text("&c" + p.getName() + " denied the request"));

            // The cooldown removal is scheduled only for a non-op requester; the request is
            // cleared for every requester.
            Player requester = Tpa.tpa.get(p);
            if(!requester.isOp()){
                AdodvEssentials plugin = AdodvEssentials.getPlugin(AdodvEssentials.class);
                // After 100 ticks the requester leaves Tpa.send and may send a new /tpa. Tpa
                // already scheduled the same removal, so whichever task runs first frees them.
                Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        Tpa.send.remove(requester);
                    }
                }, 2 * 50);
            }
            // The keys stay in the maps with null values, which the check above reads as no
            // request.
            Tpa.tpa.put(p, null);
            Tpa.tpaHere.put(p, null);

            return true;
        }
        return false;
    }
}
