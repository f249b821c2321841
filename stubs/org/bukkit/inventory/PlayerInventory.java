// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    /** Each item goes into the first empty slot; those that find none are returned by their argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftovers = new HashMap<>();
        for (int index = 0; index < items.length; index++) {
            leftovers.put(index, items[index]);
            // Never tops up a similar stack, as Bukkit does first.
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = leftovers.remove(index);
                    break;
                }
            }
        }
        return leftovers;
    }

    /** Removes every stack equal to the given one. */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(slots[i])) slots[i] = null;
        }
    }

    public ItemStack getItem(int slot) { return slots[slot]; }
    /** An empty hand holds AIR. */
    public ItemStack getItemInHand() {
        return slots[heldSlot] == null ? new ItemStack(Material.AIR) : slots[heldSlot];
    }

    public void setHeldItemSlot(int slot) { heldSlot = slot; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("held " + heldSlot + ":");
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] != null) text.append(" [").append(i).append("] ").append(slots[i]);
        }
        return text.toString();
    }
}
