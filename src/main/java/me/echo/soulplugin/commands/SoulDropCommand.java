/*
 * Lets a player drop their equipped soul as an item on the ground. The command delegates to a
 * public static helper, which other code can also call with a player.
 */
package me.echo.soulplugin.commands;

import me.echo.soulplugin.SoulAPI;
import me.echo.soulplugin.SoulEquipListener;
import me.echo.soulplugin.SoulManager;
import me.echo.soulplugin.SoulType;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SoulDropCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) return true;

        Player p = (Player) sender;
        dropSoul(p);
        return true;
    }

    public static void dropSoul(Player p) {
        SoulManager mgr = SoulEquipListener.getManager();
        // The type is read before clearing, so it can still build the dropped item and the
        // message.
        SoulType t = mgr.getSoul(p);
        if (t == null) {
            p.sendMessage("§cYou don't have a soul equipped.");
            return;
        }

        ItemStack soul = mgr.createSoul(t);
        p.getWorld().dropItemNaturally(p.getLocation(), soul);
        // Clears the soul in both the manager and SoulAPI, and only after the item has been
        // dropped.
        mgr.clearSoul(p);
        SoulAPI.clear(p);
        p.sendMessage("§aYou dropped your §6" + t.name() + " §asoul!");
    }
}
