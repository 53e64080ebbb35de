// Stand-in for the Paper API: getItemMeta gives a copy and setItemMeta stores one.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        amount = 1;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new ItemMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        // Always true; Paper gives false when the meta does not fit the material.
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.amount = amount;
        copy.setItemMeta(meta);
        return copy;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (meta == null ? "" : " " + meta);
    }
}
