/*
 * Tracks each online player's equipped soul in memory, keyed by UUID, and reads or writes the soul
 * tag carried by items. SoulSessionListener fills this map on join from the player's saved tag and
 * removes the entry on quit, so it only covers players who are online. Items are marked with the
 * same "soul" key that SoulAPI.toItem writes, which is how getSoul(ItemStack) recognises any soul
 * item.
 */
package me.echo.soulplugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SoulManager {

    private final Map<UUID, SoulType> souls = new HashMap<>();

    public void setSoul(Player player, SoulType soul) {
        souls.put(player.getUniqueId(), soul);
    }

    public SoulType getSoul(Player player) {
        return souls.get(player.getUniqueId());
    }

    public void clearSoul(Player player) {
        souls.remove(player.getUniqueId());
    }

    /**
     * Yields null for an item without meta, without the "soul" tag, or whose tag names no
     * SoulType, so callers can treat null as "not a soul item".
     */
    public SoulType getSoul(ItemStack item) {
        if (!item.hasItemMeta()) return null;
        ItemMeta meta = item.getItemMeta();
        NamespacedKey key = new NamespacedKey(SoulPlugin.getInstance(), "soul");

        String type;
        try {
            type = meta.getPersistentDataContainer()
                    .get(key, PersistentDataType.STRING);
        } catch (Exception e) {
            return null;
        }
        if (type == null) return null;

        try {
            return SoulType.valueOf(type);
        } catch (Exception e) {
            return null;
        }
    }

    public ItemStack createSoul(SoulType type) {
        ItemStack item = new ItemStack(Material.HEART_OF_THE_SEA);
        ItemMeta meta = item.getItemMeta();

        // Uses the legacy section-sign code for gold text instead of an Adventure component.
        meta.setDisplayName("§6" + type.name() + " Soul");
        // A hidden Unbreaking enchant gives the item the enchanted glint without showing an
        // enchant line.
        meta.addEnchant(Enchantment.UNBREAKING, 1, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        NamespacedKey key = new NamespacedKey(SoulPlugin.getInstance(), "soul");
        meta.getPersistentDataContainer().set(key, PersistentDataType.STRING, type.name());

        item.setItemMeta(meta);
        return item;
    }

}
