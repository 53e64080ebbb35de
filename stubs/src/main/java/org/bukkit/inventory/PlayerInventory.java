// Stand-in for the Paper API: slot 0 is the main hand; a stack of 0 is empty.
package org.bukkit.inventory;

import java.util.StringJoiner;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItem(int slot) {
        ItemStack item = slots[slot];
        return item == null || item.getAmount() <= 0 ? null : item;
    }

    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    /** Into the first empty slot; stacks are not merged here. */
    public void addItem(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (getItem(i) == null) {
                slots[i] = item;
                return;
            }
        }
        throw new IllegalStateException("inventory full");
    }

    @Override
    public String toString() {
        StringJoiner s = new StringJoiner(", ", "[", "]");
        for (int i = 0; i < slots.length; i++) {
            if (getItem(i) != null) s.add(i + ": " + slots[i]);
        }
        return s.toString();
    }
}
