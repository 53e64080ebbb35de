/*
 * Plugin entry point that wires everything up on enable. It stores the static instance first, then
 * registers the event listeners, binds the two commands if they are declared, adds the crafting
 * recipes and starts the repeating passive-effect task.
 */
package me.echo.soulplugin;

import me.echo.soulplugin.commands.AbilityCommand;
import me.echo.soulplugin.commands.SoulDropCommand;
import me.echo.soulplugin.listeners.FireballDamageListener;
import me.echo.soulplugin.listeners.SoulDeathListener;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public class SoulPlugin extends JavaPlugin {

    private static SoulPlugin instance;

    @Override
    public void onEnable() {
        // Must come first: SoulAPI.KEY, the SoulManager item keys, recipe creation and the
        // scheduled tasks all call getInstance(), which is null until this line runs.
        instance = this;

        getServer().getPluginManager()
                .registerEvents(new SoulEquipListener(), this);

        getServer().getPluginManager()
                .registerEvents(new SoulDeathListener(), this);

        getServer().getPluginManager()
                .registerEvents(new SoulAntiStackListener(), this);

        getServer().getPluginManager()
                .registerEvents(new FireballDamageListener(), this);

        getServer().getPluginManager()
                .registerEvents(new SoulSessionListener(), this);

        // getCommand returns null when the command is not declared in plugin.yml, so that case
        // logs a warning instead of failing the whole enable.
        PluginCommand abilityCmd = getCommand("ability");
        if (abilityCmd != null) {
            abilityCmd.setExecutor(new AbilityCommand());
        } else {
            getLogger().warning("Command 'ability' not found in plugin.yml");
        }

        PluginCommand souldropCmd = getCommand("souldrop");
        if (souldropCmd != null) {
            souldropCmd.setExecutor(new SoulDropCommand());
        } else {
            getLogger().warning("Command 'souldrop' not found in plugin.yml");
        }

        // Recipes are registered after the instance is set because each recipe result is built by
        // createSoul, which makes keys from the instance.
        SoulRecipes.register(this);

        new SoulPassiveTask().start();

        getLogger().info("SoulPlugin enabled successfully!");
    }

    @Override
    public void onDisable() {
        getLogger().info("SoulPlugin disabled!");
    }

    /**
     * Returns null before onEnable and the last enabled instance afterwards.
     */
    public static SoulPlugin getInstance() {
        return instance;
    }
}
