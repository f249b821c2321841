// Stand-in for the Bukkit server API, written for this plugin so that it builds and runs without a Minecraft server.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

/** Every message the player receives is printed as "[NAME] text". */
public class Player implements CommandSender {

    private final String name;
    private final boolean op;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private Vector velocity;

    public Player(String name, boolean op, String... permissions) {
        this.name = name;
        this.op = op;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
    }

    public String getName() { return name; }
    public boolean isOp() { return op; }

    public boolean hasPermission(String permission) {
        // Ops pass every check; Bukkit withholds from ops permissions that default to false.
        return op || permissions.contains(permission);
    }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public void sendRawMessage(String message) {
        sendMessage(message);
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
