// Stand-in for the Bukkit API's BukkitScheduler: tasks run when the console's ticks reach them.
package org.bukkit.scheduler;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new HashMap<>();
    private long now;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        // Scheduling one Runnable twice keeps one run; Bukkit runs both.
        tasks.put(task, now + delay);
    }

    public void tick(int ticks) {
        now += ticks;
        Map.copyOf(tasks).forEach((task, due) -> {
            if (due <= now) {
                tasks.remove(task);
                task.run();
            }
        });
    }
}
