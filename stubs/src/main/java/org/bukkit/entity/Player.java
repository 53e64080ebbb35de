// Stand-in for the Paper API: messages are printed.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name) {
        super(name);
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output; Paper sends a chat message to the client instead.
        System.out.println("[" + getName() + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public String toString() {
        return super.toString() + " items " + inventory;
    }
}
