/*
 * Keeps a player's equipped soul as a string tag in the player's persistent data, so the choice
 * outlasts logouts and restarts, and builds a soul item for a given type. getSoul turns the stored
 * enum name back into a SoulType, setSoul writes the name and clear removes it.
 * SoulSessionListener uses this stored tag to fill and save the in-memory copy kept by
 * SoulManager.
 */
package me.echo.soulplugin;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

public class SoulAPI {

    /**
     * Built from SoulPlugin.getInstance() when the class first loads, so SoulAPI must not be
     * touched before onEnable has set the instance.
     */
    public static final NamespacedKey KEY =
            new NamespacedKey(SoulPlugin.getInstance(), "equipped_soul");

    /**
     * Returns null when the tag is missing or holds a name with no matching constant; stored
     * "ZOMBIE" yields SoulType.ZOMBIE, while "WITHER" makes valueOf throw and falls through to
     * null.
     */
    public static SoulType getSoul(Player player) {
        String value = player.getPersistentDataContainer()
                .get(KEY, PersistentDataType.STRING);

        if (value == null) return null;

        try {
            return SoulType.valueOf(value);
        } catch (Exception ignored) {
        }

        return null;
    }

    public static void setSoul(Player player, SoulType type) {
        player.getPersistentDataContainer()
                .set(KEY, PersistentDataType.STRING, type.name());
    }

    public static void clear(Player player) {
        player.getPersistentDataContainer().remove(KEY);
    }

    public static ItemStack toItem(SoulType type) {
        ItemStack item = new ItemStack(Material.HEART_OF_THE_SEA);
        ItemMeta meta = item.getItemMeta();
        meta.displayName(Component.text(type.name() + " Soul").color(NamedTextColor.GOLD).decoration(TextDecoration.BOLD, true));
        // Italics are switched off explicitly because lore text is shown italic unless told
        // otherwise.
        meta.lore(List.of(
                Component.text("Right click to equip").color(NamedTextColor.GRAY).decoration(TextDecoration.ITALIC, false),
                Component.text("Equipped soul ability item").color(NamedTextColor.DARK_PURPLE).decoration(TextDecoration.ITALIC, false)
        ));
        // The same tag that SoulManager.createSoul writes, so the item can be equipped.
        meta.getPersistentDataContainer().set(new NamespacedKey(SoulPlugin.getInstance(), "soul"), PersistentDataType.STRING, type.name());
        item.setItemMeta(meta);
        return item;
    }
}
