// Stand-in for the Paper API.
package org.bukkit.command;

/**
 * A null executor stays null here, where Bukkit falls back to the owning plugin.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
