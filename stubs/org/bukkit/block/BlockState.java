// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.block;

import org.bukkit.Material;

/** A snapshot of a block; update() writes it back. */
public class BlockState {

    private final Block block;
    private final Material type;
    private final byte data;

    public BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
        this.data = block.getData();
    }

    /**
     * Always writes; Bukkit refuses once the block's type changed.
     */
    public boolean update() {
        block.setType(type);
        block.setData(data);
        return true;
    }
}
