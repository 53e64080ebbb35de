// Stand-in for the Paper API.
package org.bukkit;

public enum Particle {
    ELECTRIC_SPARK, FLAME, EXPLOSION_EMITTER
}
