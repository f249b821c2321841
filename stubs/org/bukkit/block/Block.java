// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public byte getData() { return data; }
    public void setData(byte data) { this.data = data; }

    public BlockState getState() {
        return new BlockState(this);
    }

    /** One item of the block's own type; none for AIR. */
    public Collection<ItemStack> getDrops() {
        List<ItemStack> drops = new ArrayList<>();
        // Bukkit drops by game rules instead; stone, for one, drops cobblestone.
        if (type != Material.AIR) drops.add(new ItemStack(type));
        return drops;
    }
}
