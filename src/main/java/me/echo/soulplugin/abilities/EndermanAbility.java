package me.echo.soulplugin.abilities;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Teleports up to 15 blocks along the look direction.
 */
public class EndermanAbility {

    public void use(Player player) {
        Location start = player.getLocation().clone();
        Vector dir = start.getDirection().normalize();
        Location target = start.clone();
        final int range = 15;

        // The scan stops at the first solid block, so the target is the last passable point before
        // it. Only the block at each point is tested.
        for (int i = 1; i <= range; i++) {
            Location next = start.clone().add(dir.clone().multiply(i));
            Block tpBlock = next.getBlock();
            if (tpBlock.isPassable()) {
                target = next.clone();
            } else {
                break;
            }
        }
        target.setYaw(start.getYaw());
        target.setPitch(start.getPitch());
        // If no point is passable, target is still start and the player stays in place.
        player.teleport(target);
        player.getWorld().playSound(target, Sound.ENTITY_ENDERMAN_TELEPORT, 1.0f, 1.0f);
    }
}
