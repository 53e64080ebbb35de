// Stand-in for the Paper server: one flat world, ticked on demand; no game runs here.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    final BukkitScheduler scheduler = new BukkitScheduler();
    final World world = new World();
    private final List<Player> players = new ArrayList<>();
    final List<ShapedRecipe> recipes = new ArrayList<>();
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in that plugin.yml names. */
    @SuppressWarnings("unchecked")
    public Server() throws Exception {
        Bukkit.server = this;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> yml;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            yml = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) yml.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        Map<String, Object> commands = (Map<String, Object>) yml.getOrDefault("commands", Map.of());
        plugin.init(this, (String) yml.get("name"), commands.keySet());
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld() {
        return world;
    }

    public ItemStack craft(Material[] grid) {
        for (ShapedRecipe recipe : recipes) {
            if (recipe.matches(grid)) return recipe.getResult();
        }
        return null;
    }

    /** A player comes back with its data and inventory, where it left. */
    public Player join(String name) {
        Player player = players.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
        if (player == null) {
            players.add(player = new Player(name));
            player.teleport(new Location(world, 0, 0, 0, 0, 0));
        } else if (player.isValid()) {
            throw new IllegalArgumentException(name + " is online already");
        }
        world.add(player, player.getLocation());
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.remove();
    }

    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().substring(1).split("\\s+");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return;
        }
        // The executor's boolean result is ignored here, whereas in Bukkit a false result makes
        // the server send the command's usage text.
        command.getExecutor().onCommand(sender, command, words[0],
                Arrays.copyOfRange(words, 1, words.length));
    }

    public void tick() {
        scheduler.tick();
        world.tick();
    }
}
