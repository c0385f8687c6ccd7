/*
 * Lets a target accept the pending request stored in Tpa's maps. The direction flag decides who
 * moves. Then the target is told, the end of the requester's cooldown is scheduled and the request
 * is cleared.
 */
package ru.seldafen.essentials.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.seldafen.essentials.AdodvEssentials;
import ru.seldafen.essentials.Config;

public class TpaAccept implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(!(sender instanceof Player)){
            return true;
        }
        if(sender instanceof Player){

            Player p = (Player) sender;

            if(Tpa.tpa.get(p) == null){
                p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaRequestNull")));
                return true;
            }
            // With false, the value Tpa stores, the requester is moved to the target; with true,
            // the target goes to the requester.
            if(!Tpa.tpaHere.get(p)) {
                Tpa.tpa.get(p).teleport(p);
            }else{
                p.teleport(Tpa.tpa.get(p));
            }

            p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaAccepted")));

            // As in TpDeny, the cooldown removal is scheduled only for a non-op requester, and the
            // request is cleared for every requester.
            Player requester = Tpa.tpa.get(p);
            if(!requester.isOp()){
                AdodvEssentials plugin = AdodvEssentials.getPlugin(AdodvEssentials.class);
                // 100 ticks after the accept, the requester leaves Tpa.send, unless Tpa's own task
                // has already removed them.
                Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        Tpa.send.remove(requester);
                    }
                }, 2 * 50);
            }
            // The values are set to null rather than removed, and the null check above treats that
            // as no request, so a second /tpyes reports none.
            Tpa.tpa.put(p, null);
            Tpa.tpaHere.put(p, null);
            return true;
        }
        return false;
    }
}
