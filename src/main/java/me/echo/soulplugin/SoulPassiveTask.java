/*
 * Every second, for each online player with an equipped soul, applies that soul's potion effect at
 * level I. Each effect lasts 200 ticks, so it is refreshed well before it runs out and fades about
 * ten seconds after the soul is removed.
 */
package me.echo.soulplugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SoulPassiveTask {

    public void start() {
        // Runs on the main thread with no initial delay and a period of 20 ticks.
        Bukkit.getScheduler().runTaskTimer(SoulPlugin.getInstance(), () -> {

            for (Player player : Bukkit.getOnlinePlayers()) {

                SoulType type = SoulEquipListener.getManager().getSoul(player);
                // Players with no equipped soul are skipped.
                if (type == null) continue;

                switch (type) {

                    case ZOMBIE -> give(player, PotionEffectType.DOLPHINS_GRACE, 0);
                    case SKELETON -> give(player, PotionEffectType.HASTE, 0);
                    case SPIDER -> give(player, PotionEffectType.SPEED, 0);
                    case CREEPER -> give(player, PotionEffectType.RESISTANCE, 0);
                    case BLAZE -> give(player, PotionEffectType.FIRE_RESISTANCE, 0);
                    case ENDERMAN -> give(player, PotionEffectType.STRENGTH, 0);
                }
            }

        }, 0L, 20L);
    }

    private void give(Player player, PotionEffectType type, int amp) {
        // 200 ticks is ten seconds; the three false flags turn off the ambient style, the
        // particles and the HUD icon.
        player.addPotionEffect(new PotionEffect(type, 200, amp, false, false, false));
    }
}
