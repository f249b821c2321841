// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
}
