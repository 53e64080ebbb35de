package me.echo.soulplugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Handles every EntityDeathEvent, for players and other entities alike.
 */
public class SoulListener implements Listener {

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        event.getEntity();
    }
}
