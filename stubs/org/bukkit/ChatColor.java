// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit;

public enum ChatColor {
    DARK_GREEN('2'), GOLD('6');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
