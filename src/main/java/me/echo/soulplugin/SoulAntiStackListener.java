/*
 * Cancels any inventory click where both the clicked slot and the cursor hold soul items, so one
 * soul can never be dropped onto another to merge or stack them.
 */
package me.echo.soulplugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class SoulAntiStackListener implements Listener {

    /**
     * Shares the single SoulManager handed out by SoulEquipListener, so the item check matches the
     * rest of the plugin.
     */
    private final SoulManager manager = SoulEquipListener.getManager();

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        ItemStack current = e.getCurrentItem();
        ItemStack cursor = e.getCursor();

        // Either side being empty or a plain item lets the click proceed untouched.
        if (current == null || manager.getSoul(current) == null) return;
        if (cursor == null || manager.getSoul(cursor) == null) return;

        e.setCancelled(true);
    }
}
