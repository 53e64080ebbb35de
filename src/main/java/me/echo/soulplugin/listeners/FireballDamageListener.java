/*
 * Replaces normal projectile damage for tagged soul fireballs and arrows with armor-ignoring
 * damage. Each projectile carries its damage value as metadata. onFireballDamage cancels the
 * engine's hit damage when a tag is present. onHit reads the value and applies it through
 * armorPierceDamage, which sets health directly. Area fireballs hurt every living entity near the
 * impact except the shooter, blaze fireballs hurt only the struck entity and push players back,
 * and arrows hurt only living targets.
 */
package me.echo.soulplugin.listeners;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.util.Vector;

public class FireballDamageListener implements Listener {

    // Tüm soul fireball & arrow hasar engelleme
    @EventHandler
    public void onFireballDamage(EntityDamageByEntityEvent e) {
        if (e.getDamager() instanceof Fireball) {
            Fireball fb = (Fireball) e.getDamager();
            // Cancelling here keeps the engine's own impact damage from adding to the metadata
            // damage applied in onHit.
            if (fb.hasMetadata("soul_blaze_damage") || fb.hasMetadata("soul_damage")) {
                e.setCancelled(true);
            }
        }

        if (e.getDamager() instanceof Arrow) {
            Arrow a = (Arrow) e.getDamager();
            if (a.hasMetadata("soul_arrow_damage")) {
                e.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onHit(ProjectileHitEvent e) {

        // --------------------------
        // SOUL FIREBALL (ALAN HASARI)
        // --------------------------
        if (e.getEntity() instanceof Fireball && e.getEntity().hasMetadata("soul_damage")) {
            Fireball fb = (Fireball) e.getEntity();
            // Only the first metadata value is used as the damage amount.
            double power = fb.getMetadata("soul_damage").get(0).asDouble();
            Player shooter = fb.getShooter() instanceof Player ? (Player) fb.getShooter() : null;

            fb.getWorld().spawnParticle(Particle.EXPLOSION_EMITTER, fb.getLocation(), 1);
            fb.getWorld().playSound(fb.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1f, 1f);

            // Searches a box reaching 3 blocks each way from the fireball. Every living entity in
            // it except the shooter takes the full power, with no falloff by distance.
            for (Entity ent : fb.getNearbyEntities(3, 3, 3)) {
                if (ent instanceof LivingEntity && (shooter == null || !ent.equals(shooter))) {
                    armorPierceDamage((LivingEntity) ent, power);
                }
            }
            fb.remove();
        }

        // --------------------------
        // BLAZE FIREBALL
        // --------------------------
        if (e.getEntity() instanceof Fireball && e.getEntity().hasMetadata("soul_blaze_damage")) {
            // Block hit → remove
            if (e.getHitEntity() == null) {
                // A block hit deals no damage and only removes the fireball.
                e.getEntity().remove();
                return;
            }

            Fireball fb = (Fireball) e.getEntity();
            double damage = fb.getMetadata("soul_blaze_damage").get(0).asDouble();
            Player shooter = fb.getShooter() instanceof Player ? (Player) fb.getShooter() : null;

            // Entity hit
            if (e.getHitEntity() instanceof LivingEntity && (shooter == null || !e.getHitEntity().equals(shooter))) {
                armorPierceDamage((LivingEntity) e.getHitEntity(), damage);

                // TNT hissi knockback
                if (e.getHitEntity() instanceof Player) {
                    Player target = (Player) e.getHitEntity();
                    // Knockback points from the fireball to the target, scaled to length 0.8, then
                    // its Y is replaced by 0.4. For example, a target due east gives (0.8, 0.4,
                    // 0).
                    Vector kb = target.getLocation().toVector()
                            .subtract(fb.getLocation().toVector())
                            .normalize()
                            .multiply(0.8) // TNT hissi çok güçlü
                            .setY(0.4);
                    target.setVelocity(kb);
                }
            }

            fb.remove();
        }

        // --------------------------
        // SOUL ARROW
        // --------------------------
        if (e.getEntity() instanceof Arrow && e.getEntity().hasMetadata("soul_arrow_damage")) {
            // A hit on a block or a non-living entity returns early and leaves the arrow in the
            // world.
            if (!(e.getHitEntity() instanceof LivingEntity)) return;
            LivingEntity victim = (LivingEntity) e.getHitEntity();
            double dmg = e.getEntity().getMetadata("soul_arrow_damage").get(0).asDouble();
            armorPierceDamage(victim, dmg);
            e.getEntity().remove();
        }

    }

    // -------------------------------------------------------
    // GERÇEK HEALTH DAMAGE → Zırhları ignore eden true damage
    // -------------------------------------------------------
    private void armorPierceDamage(LivingEntity entity, double damage) {
        double newHealth = entity.getHealth() - damage;
        // Health is clamped at 0: health 20 with damage 6 gives 14, and damage 25 gives 0.
        entity.setHealth(Math.max(0, newHealth));
        // Resetting the invulnerability ticks keeps the tiny damage call below from being absorbed
        // by the hit cooldown, so the hurt animation plays.
        entity.setNoDamageTicks(0);
        entity.damage(0.0001); // Hit animation
    }
}
