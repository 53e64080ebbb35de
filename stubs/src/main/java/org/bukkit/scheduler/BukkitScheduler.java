// Stand-in for the Paper API: tasks run on later ticks, never inside the call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    /** A delay of 0 runs on the next tick. */
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, currentTick + Math.max(1, delay), Math.max(1, period));
        tasks.add(scheduled);
        return scheduled;
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.isCancelled() || task.next > currentTick) continue;
            task.next += task.period;
            task.task.run();
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
