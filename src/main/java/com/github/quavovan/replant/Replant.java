/*
 * Sets up the plugin when it starts and saves its regions when it stops. On enable it names the
 * wand item, registers the wand and sapling listeners and the /replant executor, then loads the
 * stored regions. On disable it saves every non-null region held by the region logger through the
 * data handler. It also holds the state the other classes reach through its getters: the region
 * logger, the single wand stack, and the players in building mode.
 */
package com.github.quavovan.replant;

import com.github.quavovan.replant.bukkit.Region;
import com.github.quavovan.replant.bukkit.ReplantExecutor;
import com.github.quavovan.replant.bukkit.TreePlayer;
import com.github.quavovan.replant.bukkit.TreeRegionLogger;
import com.github.quavovan.replant.data.RegionDataHandeling;
import com.github.quavovan.replant.listener.SaplingListener;
import com.github.quavovan.replant.listener.WandListener;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Replant extends JavaPlugin {

	public FileConfiguration config = getConfig();
	public final Logger logger = Logger.getLogger("Minecraft");
	public YamlConfiguration permission;
	public final PluginManager pm = getServer().getPluginManager();

	private final TreeRegionLogger trl = new TreeRegionLogger(this);
	private final ItemStack wandStack = new ItemStack(Material.STICK);
	/**
	 * Keyed by player name, so an entry follows the name rather than the Player object. An entry
	 * exists from the build command until a successful create.
	 */
	private final HashMap<String, TreePlayer> treePlayerHashMap = new HashMap<>();

	@Override
	public void onEnable() {

		//Set up Custom WandStack
		ItemMeta meta = wandStack.getItemMeta();
		// The name must be set here, in onEnable, because build hands out this same stack and
		// create later removes it from the inventory.
		meta.setDisplayName(ChatColor.RED + "Replant Wand");
		wandStack.setItemMeta(meta);

		//Set up Listeners
		pm.registerEvents(new WandListener(this, "WandListener"), this);
		pm.registerEvents(new SaplingListener(this, "SaplingListener"),this);

		//Set up Executors
		this.getCommand("replant").setExecutor(new ReplantExecutor(this));

		//Get Data from Config
		RegionDataHandeling.loadData(this);
	}


	@Override
	public void onDisable() {
		// Each entry is saved on its own, so one save call runs for each stored region.
		for(Map.Entry<String, Region> regionEntry : trl.getRegionmap().entrySet()) {
			if(regionEntry.getValue() != null) {
				RegionDataHandeling.saveData(this, regionEntry.getValue());
			}
		}
	}

	public TreeRegionLogger getTrl() {
		return trl;
	}
	public ItemStack getWandStack() {
		return wandStack;
	}
	public HashMap<String, TreePlayer> getTreePlayerHashMap() {
		return treePlayerHashMap;
	}

	/**
	 * Returns null for a player who has not run build, or whose TreePlayer was already removed by
	 * create.
	 */
	public TreePlayer getPlayer(Player player) {
		if (treePlayerHashMap.containsKey(player.getName())) {
			return treePlayerHashMap.get(player.getName());
		}
		return null;
	}

	public void addPlayer(Player player) {
		// put replaces any earlier TreePlayer under the same name. Running build again therefore
		// starts with fresh, unset positions.
		treePlayerHashMap.put(player.getName(), new TreePlayer(this, player));
	}

	public void removePlayer(Player player) {
		if (treePlayerHashMap.containsKey(player.getName())) {
			treePlayerHashMap.remove(player.getName());
		}
	}
}
