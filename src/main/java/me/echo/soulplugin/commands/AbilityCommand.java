/*
 * Runs a player-only command that fires the ability of the soul the player has equipped, with a
 * per-player cooldown. The cooldown is checked first. Then the soul is looked up through
 * SoulEquipListener's manager. Only when a soul is present is the current time stored and the
 * matching ability class invoked. Senders that are not players are ignored, and every path returns
 * true.
 */
package me.echo.soulplugin.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.echo.soulplugin.SoulEquipListener;
import me.echo.soulplugin.SoulType;
import me.echo.soulplugin.abilities.BlazeAbility;
import me.echo.soulplugin.abilities.CreeperAbility;
import me.echo.soulplugin.abilities.EndermanAbility;
import me.echo.soulplugin.abilities.SkeletonAbility;
import me.echo.soulplugin.abilities.SpiderAbility;
import me.echo.soulplugin.abilities.ZombieAbility;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AbilityCommand implements CommandExecutor {

    /**
     * Holds the time of each player's last successful use in milliseconds, keyed by UUID and kept
     * for the life of this executor object.
     */
    private final Map<UUID, Long> cooldown = new HashMap<>();
    private static final long COOLDOWN_MS = 60000; // 1 dakika

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (!(sender instanceof Player)) return true;
        Player p = (Player) sender;
        UUID uuid = p.getUniqueId();
        long now = System.currentTimeMillis();

        // --------------------------
        // COOLDOWN KONTROLÜ
        // --------------------------
        if (cooldown.containsKey(uuid)) {
            long diff = now - cooldown.get(uuid);
            if (diff < COOLDOWN_MS) {
                // Remaining seconds are truncated: with diff 59500 this gives 500 / 1000 = 0, so
                // during the last second the message reads 0s.
                long sec = (COOLDOWN_MS - diff) / 1000;
                p.sendMessage("§cCooldown: §e" + sec + "s");
                return true;
            }
        }

        // --------------------------
        // SOUL KONTROLÜ
        // --------------------------
        SoulType t = SoulEquipListener.getManager().getSoul(p);
        // This check runs before the cooldown is stamped, so a player without a soul is not locked
        // out for a minute.
        if (t == null) {
            p.sendMessage("§cNo soul equipped.");
            return true;
        }

        // cooldown'u bas
        cooldown.put(uuid, now);

        // --------------------------
        // Yetenek kullan
        // --------------------------
        switch (t) {
            case CREEPER:
                new CreeperAbility().use(p);
                break;

            case ZOMBIE:
                new ZombieAbility().use(p);
                break;

            case SKELETON:
                new SkeletonAbility().use(p);
                break;

            case SPIDER:
                // use() statik
                SpiderAbility.use(p);
                break;
            case BLAZE:
                new BlazeAbility().use(p);
                break;

            // Enderman yeteneği

            case ENDERMAN:
                new EndermanAbility().use(p);
                break;
        }

        return true;
    }
}
