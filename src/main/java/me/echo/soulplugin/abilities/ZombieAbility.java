package me.echo.soulplugin.abilities;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Heals the player over time: Regeneration II for 5 seconds.
 */
public class ZombieAbility {

    public void use(Player player) {
        // Amplifier 1 is level II; 100 ticks are 5 seconds.
        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 100, 1));
        player.getWorld().playSound(player.getLocation(), Sound.ENTITY_ZOMBIE_AMBIENT, 1.0f, 1.0f);
    }
}
