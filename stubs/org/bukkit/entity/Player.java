// Stand-in for the Bukkit API's Player: what the player is sent or made to do is printed as one line.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private World world;
    private final boolean op;

    public Player(String name, World world, boolean op) {
        this.name = name;
        this.world = world;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return world;
    }

    public boolean isOp() {
        return op;
    }

    public void sendMessage(String message) {
        print(message);
    }

    public void sendTitle(String title, String subtitle) {
        print(("title " + title + " " + subtitle).stripTrailing());
    }

    /**
     * This only changes the world and prints; the real teleport also moves the position and
     * returns whether it succeeded.
     */
    public void teleport(Player other) {
        world = other.getWorld();
        print("teleported to " + other.getName());
    }

    public void setGameMode(GameMode mode) {
        print("game mode " + mode);
    }

    private void print(String line) {
        System.out.println("[" + name + "] " + line);
    }
}
