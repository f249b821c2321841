// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Made by Server.loadPlugin; getServer() and getConfig() answer from the start. */
public abstract class JavaPlugin {

    private final Server server = Bukkit.getServer();
    /**
     * Always empty; Bukkit loads config.yml from the data folder.
     */
    private final FileConfiguration config = new YamlConfiguration();
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() { return config; }
    public Server getServer() { return server; }
    public Logger getLogger() { return logger; }

    /** Only commands declared in plugin.yml; else null. */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
}
