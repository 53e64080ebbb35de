package me.echo.soulplugin.abilities;

import me.echo.soulplugin.SoulPlugin;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * Shoots a blaze's fireball. FireballDamageListener deals its damage to the entity it hits.
 */
public class BlazeAbility {

    public static final double DAMAGE = 6.0;

    public void use(Player player) {
        Vector dir = player.getEyeLocation().getDirection().normalize();

        // Spawns one block in front of the eyes.
        Location spawnLoc = player.getEyeLocation().add(dir);
        SmallFireball fireball = player.getWorld().spawn(spawnLoc, SmallFireball.class);
        fireball.setShooter(player);
        // No block damage and no fire: only the metadata damage counts.
        fireball.setYield(0.0f);
        fireball.setIsIncendiary(false);
        fireball.setMetadata("soul_blaze_damage",
                new FixedMetadataValue(SoulPlugin.getInstance(), DAMAGE));
        fireball.setVelocity(dir.multiply(1.5));

        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_BLAZE_SHOOT, 1.0f, 1.0f);
    }
}
