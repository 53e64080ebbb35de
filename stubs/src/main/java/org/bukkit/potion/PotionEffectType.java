// Stand-in for the Paper API.
package org.bukkit.potion;

public enum PotionEffectType {
    DOLPHINS_GRACE, HASTE, SPEED, RESISTANCE, FIRE_RESISTANCE, STRENGTH, REGENERATION
}
