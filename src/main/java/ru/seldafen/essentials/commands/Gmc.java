/*
 * Command executor that puts a player sender into creative mode; other senders and any arguments
 * are ignored, and returning true suppresses Bukkit's usage message.
 */
package ru.seldafen.essentials.commands;

import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gmc implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
        if(sender instanceof Player){
            ((Player) sender).setGameMode(GameMode.CREATIVE);
        }
        return true;
    }
}
