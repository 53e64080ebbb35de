// Stand-in for the Paper API: nothing is drawn here, so lore, enchantments and flags are not kept.
package org.bukkit.inventory.meta;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta implements Cloneable {

    private final PersistentDataContainer data = new PersistentDataContainer();
    private Object name;

    public void displayName(Component name) {
        this.name = name;
    }

    public void setDisplayName(String name) {
        this.name = name;
    }

    public void lore(List<Component> lore) {
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Always true; Paper returns true only if the meta changed.
        return true;
    }

    public void addItemFlags(ItemFlag... flags) {
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return data;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.name = name;
        data.copyTo(copy.data, true);
        return copy;
    }

    @Override
    public String toString() {
        Object shown = name instanceof TextComponent text ? text.content() : name;
        return "\"" + shown + "\" " + data;
    }
}
