/*
 * Moves the equipped soul between the player's stored tag and SoulManager's in-memory map across
 * sessions. On join a saved soul is loaded into the map; on quit the map's value is written back,
 * or the tag is cleared, and the entry is dropped.
 */
package me.echo.soulplugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SoulSessionListener implements Listener {

    private final SoulManager manager = SoulEquipListener.getManager();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        SoulType saved = SoulAPI.getSoul(event.getPlayer());
        if (saved != null) {
            manager.setSoul(event.getPlayer(), saved);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        SoulType current = manager.getSoul(event.getPlayer());
        if (current != null) {
            SoulAPI.setSoul(event.getPlayer(), current);
        } else {
            // Clearing the tag keeps a soul removed during the session from coming back on the
            // next join.
            SoulAPI.clear(event.getPlayer());
        }

        // Removing the entry keeps the map limited to online players.
        manager.clearSoul(event.getPlayer());
    }
}
