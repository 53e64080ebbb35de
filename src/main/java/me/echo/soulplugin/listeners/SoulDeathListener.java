package me.echo.soulplugin.listeners;

import me.echo.soulplugin.SoulEquipListener;
import me.echo.soulplugin.commands.SoulDropCommand;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Handles every EntityDeathEvent, for players and other entities alike.
 */
public class SoulDeathListener implements Listener {

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        // Only a player with a soul: dropSoul would tell a player without one that it has none.
        if (event.getEntity() instanceof Player p && SoulEquipListener.getManager().getSoul(p) != null) {
            SoulDropCommand.dropSoul(p);
        }
    }
}
