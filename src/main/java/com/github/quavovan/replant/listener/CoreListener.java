/*
 * Base for the plugin's event listeners: it keeps the owning plugin for subclasses and a display
 * name that is logged on construction and returned by toString.
 */
package com.github.quavovan.replant.listener;

import com.github.quavovan.replant.Replant;

import org.bukkit.event.Listener;

public class CoreListener implements Listener {

    /**
     * Simple class designed for continuity for creating listener objects
     */

    private Replant plugin;
    private String listenerName;

    public CoreListener(Replant plugin, String name){
        this.plugin = plugin;
        listenerName = name;
        plugin.getLogger().info(toString());
    }

    public Replant getPlugin() {
        return plugin;
    }

    @Override
    public String toString() {
        return listenerName;
    }
}
