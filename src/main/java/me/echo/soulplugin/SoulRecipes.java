/*
 * Adds one shaped crafting recipe per soul type: eight of a mob drop around a heart of the sea
 * crafts that type's soul item. The result item comes from SoulManager.createSoul, so crafted
 * souls carry the "soul" tag and are recognised as soul items.
 */
package me.echo.soulplugin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class SoulRecipes {

    public static void register(JavaPlugin plugin) {

        // ROTTEN FLESH
        add(plugin, SoulType.ZOMBIE, Material.ROTTEN_FLESH);

        // BONE
        add(plugin, SoulType.SKELETON, Material.BONE);

        // STRING
        add(plugin, SoulType.SPIDER, Material.STRING);

        // GUNPOWDER
        add(plugin, SoulType.CREEPER, Material.GUNPOWDER);

        // BLAZE POWDER
        add(plugin, SoulType.BLAZE, Material.BLAZE_POWDER);

        // ENDER PEARL
        add(plugin, SoulType.ENDERMAN, Material.ENDER_PEARL);
    }

    private static void add(JavaPlugin plugin, SoulType type, Material mat) {

        // The recipe key is the lowercased enum name, so SoulType.ZOMBIE becomes "zombie" under
        // this plugin's namespace.
        NamespacedKey key = new NamespacedKey(plugin, type.name().toLowerCase());

        ShapedRecipe recipe = new ShapedRecipe(key,
                SoulEquipListener.getManager().createSoul(type));

        // A 3x3 grid with the mob drop in all eight outer slots and the heart of the sea in the
        // centre.
        recipe.shape(
                "MMM",
                "MSM",
                "MMM"
        );

        recipe.setIngredient('M', mat);
        recipe.setIngredient('S', Material.HEART_OF_THE_SEA);

        Bukkit.addRecipe(recipe);
    }
}
