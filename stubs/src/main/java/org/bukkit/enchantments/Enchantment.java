// Stand-in for the Paper API.
package org.bukkit.enchantments;

public record Enchantment(String name) {

    public static final Enchantment UNBREAKING = new Enchantment("unbreaking");
}
