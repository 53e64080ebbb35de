// Stand-in for the Paper API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {

    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows = new String[0];

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.result = result.clone();
    }

    public ItemStack getResult() {
        return result.clone();
    }

    public void shape(String... rows) {
        this.rows = rows;
    }

    public void setIngredient(char letter, Material material) {
        ingredients.put(letter, material);
    }

    /** Whether a 3x3 grid, row by row, AIR for empty, holds this shape. */
    public boolean matches(Material[] grid) {
        // Compares fixed cells only, so unlike game crafting a smaller shape is not found when
        // shifted or mirrored.
        for (int i = 0; i < 9; i++) {
            String row = i / 3 < rows.length ? rows[i / 3] : "";
            Material wanted = i % 3 < row.length() ? ingredients.get(row.charAt(i % 3)) : null;
            Material given = grid[i] == Material.AIR ? null : grid[i];
            if (wanted != given) return false;
        }
        return true;
    }
}
