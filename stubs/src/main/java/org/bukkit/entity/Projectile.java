// Stand-in for the Paper API: moves by its velocity each tick and checks its path for a living
// entity other than its shooter (0.6 wide, 1.8 tall) or a solid block.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;

public abstract class Projectile extends Entity {

    private static final double STEP = 0.1;

    private LivingEntity shooter;

    public LivingEntity getShooter() {
        return shooter;
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    /** The vanilla damage of a hit on an entity. */
    protected abstract double hitDamage();

    @Override
    public void tick() {
        Vector velocity = getVelocity();
        int steps = (int) Math.ceil(velocity.length() / STEP);
        if (steps == 0) return;
        Vector step = velocity.multiply(1.0 / steps);
        Location at = getLocation();
        for (int i = 0; i < steps; i++) {
            at.add(step);
            LivingEntity target = entityAt(at);
            if (target != null || !at.getBlock().isPassable()) {
                teleport(at);
                hit(target);
                return;
            }
        }
        teleport(at);
    }

    private LivingEntity entityAt(Location at) {
        for (Entity e : getWorld().getEntities()) {
            Location l = e.getLocation();
            if (e instanceof LivingEntity living && e != shooter
                    && Math.abs(l.getX() - at.getX()) <= 0.3 && Math.abs(l.getZ() - at.getZ()) <= 0.3
                    && at.getY() >= l.getY() && at.getY() <= l.getY() + 1.8) {
                return living;
            }
        }
        return null;
    }

    /** A fireball is gone once it hits; an arrow stays where it hit. */
    private void hit(LivingEntity target) {
        PluginManager events = Bukkit.getServer().getPluginManager();
        events.callEvent(new ProjectileHitEvent(this, target));
        if (target != null) {
            EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(this, hitDamage());
            events.callEvent(damage);
            if (!damage.isCancelled()) target.damage(damage.getDamage());
        }
        if (this instanceof Fireball) {
            remove();
        } else {
            setVelocity(new Vector(0, 0, 0));
        }
    }
}
