// Stand-in for the Paper API.
package org.bukkit.scheduler;

/**
 * A class here; in Paper an interface.
 */
public class BukkitTask {

    final Runnable task;
    final long period;
    long next;
    private boolean cancelled;

    BukkitTask(Runnable task, long next, long period) {
        this.task = task;
        this.next = next;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
