/*
 * Lets permitted players mark a region's two corners with the plugin's wand. When a player who is
 * op or holds replant.build or replant.* clicks a block while holding an item equal to the wand
 * stack, the clicked block's location is stored on their TreePlayer: a right-click sets pos1 and a
 * left-click sets pos2. The event is then cancelled so the click does not also act on the block.
 */
package com.github.quavovan.replant.listener;

import com.github.quavovan.replant.Replant;
import com.github.quavovan.replant.bukkit.TreePlayer;
import com.github.quavovan.replant.util.ChatUtility;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class WandListener extends CoreListener {

    /**
     *
     * Wand Listener for region creation and selection
     */

    public WandListener(Replant plugin, String name) {
        super(plugin, name);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onWandUse(PlayerInteractEvent e){

        performAction(e);

    }


    private void performAction(PlayerInteractEvent e){
        if (e.getPlayer().isOp() || e.getPlayer().hasPermission("replant.build") ||
                e.getPlayer().hasPermission("replant.*")){
            TreePlayer treePlayer = getPlugin().getPlayer(e.getPlayer());

            // ItemStack.equals compares type, amount and metadata, so the held item has to match
            // the wand stack fully; the empty-string test drops air clicks and physical actions,
            // for which getClickedBlock would give no block.
            if (e.getPlayer().getItemInHand().equals(getPlugin().getWandStack()) && !checkWandUsage(e.getAction()).equalsIgnoreCase("")){

                if (checkWandUsage(e.getAction()).equalsIgnoreCase("Right-Click")){

                    treePlayer.setPos1(e.getClickedBlock().getLocation());
                    e.getPlayer().sendMessage(ChatUtility.replantPrefix("You have selected position 2!"));
                    e.setCancelled(true);

                } else if (checkWandUsage(e.getAction()).equalsIgnoreCase("Left-Click")){

                    treePlayer.setPos2(e.getClickedBlock().getLocation());
                    e.getPlayer().sendMessage(ChatUtility.replantPrefix("You have selected position 1!"));
                    e.setCancelled(true);

                }

            }


        }
    }

    /**
     *  check the usage of a wand
     * @param action
     * @return "Right-Click", "Left-Click" or an empty string
     */
    private String checkWandUsage(Action action){
        // A null or any other action yields the empty string, which performAction ignores.
        if (action != null){
            if (action.equals(Action.RIGHT_CLICK_BLOCK))
                return "Right-Click";
            else if (action.equals(Action.LEFT_CLICK_BLOCK))
                return "Left-Click";
        }

        return "";

    }

}
