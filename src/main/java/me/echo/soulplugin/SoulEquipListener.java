package me.echo.soulplugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Equips the soul item a player right-clicks, and holds the plug-in's one SoulManager.
 */
public class SoulEquipListener implements Listener {

    private static SoulManager manager;

    /**
     * Built here because onEnable creates this listener first, before the other listeners and the
     * recipes ask for the manager.
     */
    public SoulEquipListener() {
        manager = new SoulManager();
    }

    public static SoulManager getManager() {
        return manager;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        ItemStack item = e.getItem();
        if (item == null) return;
        SoulType type = manager.getSoul(item);
        if (type == null) return;

        e.setCancelled(true);
        Player p = e.getPlayer();
        // One soul at a time: the item stays in the hand.
        if (manager.getSoul(p) != null) {
            p.sendMessage("§cYou already have a soul equipped. Drop it first with §e/souldrop§c.");
            return;
        }

        manager.setSoul(p, type);
        item.setAmount(item.getAmount() - 1);
        p.sendMessage("§aYou equipped the §6" + type.name() + " §asoul!");
    }
}
