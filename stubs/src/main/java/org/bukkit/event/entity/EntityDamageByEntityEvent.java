// Stand-in for the Paper API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageByEntityEvent extends Event {

    private final Entity damager;
    /**
     * Final: Paper lets handlers change it via setDamage.
     */
    private final double damage;

    public EntityDamageByEntityEvent(Entity damager, double damage) {
        this.damager = damager;
        this.damage = damage;
    }

    public Entity getDamager() {
        return damager;
    }

    public double getDamage() {
        return damage;
    }
}
