// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Blocks are AIR until set. */
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
    }

    /** The stand-in keeps no item entities: it prints what was dropped and where. */
    public void dropItemNaturally(Location location, ItemStack item) {
        System.out.println("Dropped " + item + " at " + location.getX() + " " + location.getY() + " " + location.getZ());
    }
}
