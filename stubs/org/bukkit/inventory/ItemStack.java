// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {

    private final Material type;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * Live meta; Bukkit returns a copy, kept only via setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    public MaterialData getData() {
        return new MaterialData(type);
    }

    /** Equal in type and display name; every stack here holds one item. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) return false;
        ItemStack stack = (ItemStack) other;
        return type == stack.type && Objects.equals(meta.getDisplayName(), stack.meta.getDisplayName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, meta.getDisplayName());
    }

    @Override
    public String toString() {
        return type + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName());
    }
}
