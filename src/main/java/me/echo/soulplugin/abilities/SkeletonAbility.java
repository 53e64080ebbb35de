/*
 * Fires a burst of ten arrows from the player's eyes, one per tick, each aimed along the player's
 * current view, so turning during the burst sprays the arrows. Each arrow has zero base damage and
 * carries soul_arrow_damage metadata of 1.2.
 */
package me.echo.soulplugin.abilities;

import java.util.concurrent.atomic.AtomicInteger;

import me.echo.soulplugin.SoulPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

public class SkeletonAbility {

    public void use(Player player) {
        AtomicInteger count = new AtomicInteger(0);
        // A one-element array lets the lambda cancel its own task, which is only known after
        // runTaskTimer returns.
        final BukkitTask[] taskHolder = new BukkitTask[1];
        taskHolder[0] = Bukkit.getScheduler().runTaskTimer(
                SoulPlugin.getInstance(),
                () -> {
                    // getAndIncrement returns 0 through 9 on the first ten runs, each firing one
                    // arrow; the eleventh run sees 10 and cancels, so exactly ten arrows spawn
                    // over ticks 0 to 9.
                    if (count.getAndIncrement() >= 10) {
                        taskHolder[0].cancel();
                        return;
                    }

                    // Recomputed each tick so every arrow follows the current view, at 2.5 blocks
                    // per tick.
                    Vector dir =
                            player.getEyeLocation().getDirection().normalize().multiply(2.5);

                    // Spawned one block ahead of the eyes using a unit-length copy, so the arrow
                    // does not collide with the shooter.
                    Arrow arrow = player.getWorld()
                            .spawn(player.getEyeLocation().add(dir.clone().normalize()),
                                    Arrow.class);

                    arrow.setVelocity(dir);
                    arrow.setShooter(player);
                    // Base damage 0 removes normal arrow damage, leaving the metadata value as the
                    // only damage figure.
                    arrow.setDamage(0.0);

                    arrow.setMetadata("soul_arrow_damage",
                            new FixedMetadataValue(
                                    SoulPlugin.getInstance(),
                                    1.2
                            ));
                    arrow.getWorld().playSound(player.getLocation(), Sound.ENTITY_ARROW_SHOOT, 1.0f, 1.0f);
                },
                0L, 1L
        );
    }
}
