// Stand-in for the Paper API; the console's mobs are plain living entities.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {

    private static final double MAX_HEALTH = 20;

    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private double health = MAX_HEALTH;

    public LivingEntity() {
    }

    public LivingEntity(String name) {
        super(name);
    }

    public double getHealth() {
        return health;
    }

    /** Reaching 0 fires EntityDeathEvent once; then a mob is removed and a player respawns. */
    public void setHealth(double health) {
        if (health < 0 || health > MAX_HEALTH) {
            throw new IllegalArgumentException("health out of range: " + health);
        }
        boolean dies = this.health > 0 && health == 0;
        this.health = health;
        if (!dies) return;
        System.out.println("* " + getName() + " died");
        Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(this));
        // A player is restored at once with full health and no effects, whereas in Bukkit it stays
        // dead until it respawns.
        if (this instanceof Player) {
            this.health = MAX_HEALTH;
            effects.clear();
        } else {
            remove();
        }
    }

    /** Hits are never ignored here, so there are no such ticks to clear. */
    public void setNoDamageTicks(int ticks) {
    }

    public void damage(double amount) {
        if (!isValid()) return;
        // Lowers health directly, with no damage event and no armour reduction, unlike Bukkit's
        // damage.
        setHealth(Math.max(0, health - amount));
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.type(), effect);
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }

    public Location getEyeLocation() {
        return getLocation().add(new Vector(0, 1.62, 0));
    }

    @Override
    public void tick() {
        effects.replaceAll((type, e) -> new PotionEffect(type, e.duration() - 1, e.amplifier(),
                e.ambient(), e.particles(), e.icon()));
        effects.values().removeIf(e -> e.duration() <= 0);
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" health %.2f", health) + " effects " + effects.values();
    }
}
