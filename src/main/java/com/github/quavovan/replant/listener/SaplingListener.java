package com.github.quavovan.replant.listener;

import com.github.quavovan.replant.Replant;
import com.github.quavovan.replant.bukkit.Region;
import com.github.quavovan.replant.util.ChatUtility;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class SaplingListener extends CoreListener {

    /**
     *
     * Listener that will perform functions based off regions loaded into memory.
     * Inside a region it protects the region's saplings, and replaces logs broken on dirt
     * with a sapling of the region's species, giving the drops to the player.
     */

    public SaplingListener(Replant plugin, String name) {
        super(plugin, name);
    }

    /**
     * HIGHEST priority lets this handler see the event after lower-priority handlers have run.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockBreakEvent e){

        Region region = getPlugin().getTrl().getRegion(e.getBlock().getLocation());

        if (region != null){

            Block blockBroken = e.getBlock();
            // The block below is read from the region's first-corner world, not from the broken
            // block's own world.
            Block dirt = region.getPos1().getWorld().getBlockAt(blockBroken.getX(), blockBroken.getY()-1, blockBroken.getZ());
            Player player = e.getPlayer();

            // Blocks are compared only by material name, so every block of the sapling's material
            // inside the region is protected.
            if (e.getBlock().getType().name().equalsIgnoreCase(region.getSaplingType().getData().getItemType().name())){
                e.setCancelled(true);
                player.sendRawMessage(ChatUtility.replantPrefix(ChatColor.DARK_GREEN+"Sorry! but you are not able to break them Saplings!"));
            } else if (dirt.getType() == Material.DIRT && (blockBroken.getType() == Material.LOG || blockBroken.getType() == Material.LOG_2)){

                // The drops go straight to the inventory. Items that don't fit are dropped in the
                // world.
                for (ItemStack stack : blockBroken.getDrops()){
                    for (ItemStack leftover : player.getInventory().addItem(stack).values()){
                        blockBroken.getWorld().dropItemNaturally(blockBroken.getLocation(), leftover);
                    }
                }

                blockBroken.setType(Material.SAPLING);
                blockBroken.setData(region.getSpecies().getData());
                blockBroken.getState().update();
                // Cancelling stops the normal break, so the sapling set above stays and no drops
                // fall twice.
                e.setCancelled(true);


            }


        }
    }

}
