// Stand-in for the Paper API.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final ItemStack current;
    private final ItemStack cursor;

    /**
     * Paper's constructor takes view, slot and click instead.
     */
    public InventoryClickEvent(ItemStack current, ItemStack cursor) {
        this.current = current;
        this.cursor = cursor;
    }

    public ItemStack getCurrentItem() {
        return current;
    }

    public ItemStack getCursor() {
        return cursor;
    }
}
