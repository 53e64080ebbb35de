/*
 * Pushes the player along their look direction scaled by 5, replacing the vertical part with a
 * fixed lift of 0.2.
 */
package me.echo.soulplugin.abilities;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class SpiderAbility {

    public static void use(Player p) {
        Vector v = p.getLocation().getDirection().normalize().multiply(5);
        v.setY(0.2);
        p.setVelocity(v);
    }
}
