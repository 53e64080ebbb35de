// Stand-in for the Paper API.
package org.bukkit.plugin.java;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger = new Logger(null, null) {
        @Override
        public void log(LogRecord record) {
            // Record parameters are not substituted into the message, and output goes straight to
            // standard output.
            System.out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
        }
    };
    private Server server;
    private String name;

    /** What plugin.yml gives, before onEnable. */
    public void init(Server server, String name, Collection<String> commandNames) {
        this.server = server;
        this.name = name;
        commandNames.forEach(c -> commands.put(c, new PluginCommand()));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Null for a command that plugin.yml lacks. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public Logger getLogger() {
        return logger;
    }
}
