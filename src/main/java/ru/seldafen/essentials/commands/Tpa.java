/*
 * Handles a player asking to be teleported to another player in the same world. The requests live
 * in static maps shared with TpaAccept and TpDeny. The tpa map links each target to its latest
 * requester, and tpaHere holds the direction flag for that request. The send list holds non-op
 * players on cooldown, and a task scheduled 100 ticks after their request takes them off it.
 */
package ru.seldafen.essentials.commands;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.seldafen.essentials.AdodvEssentials;
import ru.seldafen.essentials.Config;

public class Tpa implements CommandExecutor {
    /**
     * Keyed by target, so a second request to the same target replaces the first requester.
     */
    public static HashMap<Player, Player> tpa = new HashMap<>();
    /**
     * false means the requester moves to the target on accept; true means the target moves to the
     * requester.
     */
    public static HashMap<Player, Boolean> tpaHere = new HashMap<>();
    public static ArrayList<Player> send = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(!(sender instanceof Player)){
            return true;
        }
        if(sender instanceof Player){

            Player p = (Player) sender;

            // The cooldown is checked before the arguments, so a player on cooldown gets the
            // still-valid message even without a name.
            if(!send.contains(p)){
                if(args.length == 0){
                    p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaPlayerNotFound")));
                    return true;
                }


                Player targetP = Bukkit.getPlayer(args[0]);

                // A null target fails this comparison and is reported just below.
                if(targetP == p){
                    p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaTargetIsYou")));
                    return true;
                }

                if(targetP == null){
                    p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaPlayerNotFound")));
                    return true;
                }

                // Both the maps and the cooldown are updated only when the two players share a
                // world.
                if(p.getWorld() == targetP.getWorld()){
                    tpa.put(targetP, p);
                    tpaHere.put(targetP, false);
                    // Ops are never added to the list, so they can send requests without waiting.
                    if(!p.isOp()){
                    send.add(p);
                    }

                    p.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaWasSend").replace("@target@", targetP.getName())));
                    targetP.sendMessage(AdodvEssentials.text(Config.cfg.getString("tpaTargetMessage").replace("@player@", p.getName())));

                    AdodvEssentials plugin = AdodvEssentials.getPlugin(AdodvEssentials.class);
                    // 2 * 50 = 100 ticks, after which p can request again.
                    Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                        @Override
                        public void run() {
                            send.remove(p);
                        }
                    }, 2 * 50);

                    return true;
                }
                p.sendMessage(AdodvEssentials.text("&cThe player is in a different world"));
                return true;
            }
            p.sendMessage(AdodvEssentials.text("&cThe previous request is still valid"));
            return true;
        }
        return false;
    }
}
