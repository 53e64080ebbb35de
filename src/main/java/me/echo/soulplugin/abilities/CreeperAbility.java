/*
 * Shoots a fireball one block ahead of the player's eyes along their view, with a zero-yield,
 * non-incendiary blast, tags it with soul_damage metadata of DAMAGE, and plays spark, sound and
 * flame-trail effects. A per-tick task draws the flame trail and cancels itself once the fireball
 * is no longer valid.
 */
package me.echo.soulplugin.abilities;

import me.echo.soulplugin.SoulPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class CreeperAbility {

    public static final double DAMAGE = 10.0;

    public void use(Player player) {
        // Look direction scaled to length 2.
        Vector dir =
                player.getEyeLocation().getDirection().normalize().multiply(2);

        // A unit-length copy offsets the spawn point one block in front of the eyes, so the
        // fireball does not start inside the player.
        Location spawnLoc = player.getEyeLocation().add(dir.clone().normalize());
        player.getWorld().spawnParticle(Particle.ELECTRIC_SPARK, spawnLoc, 10, 0.2, 0.2, 0.2, 0);
        player.getWorld().playSound(spawnLoc, Sound.ENTITY_CREEPER_PRIMED, 1.0f, 1.0f);

        Fireball fireball = player.getWorld().spawn(spawnLoc, Fireball.class);
        fireball.setShooter(player);
        // Yield 0 together with no fire means the impact destroys no blocks and lights nothing;
        // the hit damage comes from the metadata value instead.
        fireball.setYield(0.0f);
        fireball.setIsIncendiary(false);

        fireball.setMetadata("soul_damage",
                new FixedMetadataValue(SoulPlugin.getInstance(), DAMAGE));

        // normalize() mutates dir back to length 1 and multiply(2) restores length 2, giving a
        // velocity of 2 blocks per tick.
        fireball.setVelocity(dir.normalize().multiply(2));

        // A one-element array lets the lambda reach its own task, because the local cannot be
        // assigned until runTaskTimer has returned.
        final BukkitTask[] taskHolder = new BukkitTask[1];
        taskHolder[0] = Bukkit.getScheduler().runTaskTimer(
                SoulPlugin.getInstance(),
                () -> {
                    // isValid turns false once the fireball hits something or is removed, which
                    // ends the trail task.
                    if (!fireball.isValid()) {
                        taskHolder[0].cancel();
                        return;
                    }
                    fireball.getWorld().spawnParticle(
                            Particle.FLAME,
                            fireball.getLocation(),
                            3, 0.1, 0.1, 0.1, 0
                    );
                },
                0L, 1L
        );
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_GHAST_SHOOT, 1.0f, 1.5f);
    }
}
