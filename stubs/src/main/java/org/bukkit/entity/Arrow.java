// Stand-in for the Paper API.
package org.bukkit.entity;

/**
 * Hit damage is the set damage as it is, where vanilla scales it by the arrow's speed.
 */
public class Arrow extends Projectile {

    private double damage = 2;

    public void setDamage(double damage) {
        this.damage = damage;
    }

    @Override
    protected double hitDamage() {
        return damage;
    }
}
