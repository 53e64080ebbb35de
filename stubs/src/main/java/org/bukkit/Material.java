// Stand-in for the Paper API.
package org.bukkit;

public enum Material {
    AIR, STONE, HEART_OF_THE_SEA, ROTTEN_FLESH, BONE, STRING, GUNPOWDER, BLAZE_POWDER, ENDER_PEARL
}
