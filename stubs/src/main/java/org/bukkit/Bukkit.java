// Stand-in for the Paper API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Online players here are only the Player entities in server.world, where Paper lists every online
 * player across all worlds.
 */
public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.world.getEntities().stream()
                .filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public static boolean addRecipe(ShapedRecipe recipe) {
        return server.recipes.add(recipe);
    }
}
