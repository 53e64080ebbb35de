// Stand-in console, no part of the Paper API: starts the stand-in server with the plug-in and
// reads lines, each an action of a player or of the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Time moves only when a tick line asks for it, where a running Paper server ticks on its own, and
 * a use line is always a right click in the air with the item in slot 0.
 */
public final class Console {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            try {
                run(server, line);
            } catch (RuntimeException e) {
                System.out.println("error in '" + line.trim() + "': " + e.getMessage());
            }
        }
        server.stop();
    }

    /** Carries out one line; a bad line throws and changes nothing. */
    public static void run(Server server, String line) {
        String[] w = line.trim().split("\\s+");
        World world = server.getWorld();
        switch (w[0]) {
            case "join" -> server.join(w[1]);
            case "quit" -> server.quit(player(server, w[1]));
            case "craft" -> {
                if (w.length != 11) throw new IllegalArgumentException("craft takes nine materials");
                ItemStack result = server.craft(Arrays.stream(w, 2, 11).map(Material::valueOf).toArray(Material[]::new));
                if (result != null) player(server, w[1]).getInventory().addItem(result);
                System.out.println(w[1] + " crafted " + (result == null ? "nothing" : result));
            }
            case "use" -> {
                Player player = player(server, w[1]);
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR,
                        player.getInventory().getItem(0)));
            }
            case "click" -> {
                PlayerInventory inventory = player(server, w[1]).getInventory();
                int slot = Integer.parseInt(w[2]);
                ItemStack cursor = inventory.getItem(0), current = inventory.getItem(slot);
                InventoryClickEvent click = new InventoryClickEvent(current, cursor);
                server.getPluginManager().callEvent(click);
                if (!click.isCancelled()) {
                    inventory.setItem(0, current);
                    inventory.setItem(slot, cursor);
                }
                System.out.println("click " + (click.isCancelled() ? "cancelled" : "done"));
            }
            case "mob" -> world.add(new LivingEntity(w[1]), at(world, w, 2, 0, 0));
            case "tp" -> entity(server, w[1]).teleport(at(world, w, 2, Float.parseFloat(w[5]), Float.parseFloat(w[6])));
            case "block" -> world.setSolid(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
            case "kill" -> ((LivingEntity) entity(server, w[1])).setHealth(0);
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) server.tick();
            }
            case "status" -> world.getEntities().forEach(System.out::println);
            default -> {
                if (w[0].startsWith("/")) {
                    server.dispatch(m -> System.out.println("[console] " + m), line);
                } else if (w.length > 1 && w[1].startsWith("/")) {
                    server.dispatch(player(server, w[0]), line.trim().substring(w[0].length()));
                } else {
                    throw new IllegalArgumentException("unknown line");
                }
            }
        }
    }

    private static Location at(World world, String[] w, int from, float yaw, float pitch) {
        return new Location(world, Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]),
                Double.parseDouble(w[from + 2]), yaw, pitch);
    }

    private static Entity entity(Server server, String name) {
        return server.getWorld().getEntities().stream().filter(e -> e.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("nobody here is called " + name));
    }

    private static Player player(Server server, String name) {
        return (Player) entity(server, name);
    }
}
