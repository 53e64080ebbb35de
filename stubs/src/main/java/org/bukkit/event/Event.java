// Stand-in for the Paper API: every event here can be cancelled, though only some are in Paper.
package org.bukkit.event;

public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
