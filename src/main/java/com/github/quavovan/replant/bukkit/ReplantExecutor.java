/*
 * Handles the /replant command. Senders that are not players are turned away, and no arguments
 * prints the help list. Otherwise the first argument picks a subcommand, matched ignoring case and
 * together with an exact argument count. build gives the wand and registers a TreePlayer. create
 * turns that TreePlayer's two positions into a Region in the logger and ends building mode. remove
 * deletes a region from the logger and from storage, and getRegions lists region names. Each
 * subcommand checks its permission, and replant.* grants all of them.
 */
package com.github.quavovan.replant.bukkit;

import com.github.quavovan.replant.Replant;
import com.github.quavovan.replant.util.ChatUtility;

import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.TreeSpecies;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ReplantExecutor implements CommandExecutor {

	private Replant plugin;
	public ReplantExecutor(Replant plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
		// This check must come first because every later branch casts the sender to Player.
		if(!(commandSender instanceof Player)) {
			commandSender.sendMessage(ChatUtility.replantPrefix("Only players can use this command!"));
			return true;
		}
		// The empty-argument case is handled here, so the later checkCommand calls can always read
		// args[0].
		if(command.getName().equalsIgnoreCase("replant") && args.length == 0) {
			String[] list = {
					ChatColor.GOLD + "/Replant build - Sets Player in Region Building Mode",
					ChatColor.GOLD + "/Replant create <Name of Region> <Tree Type> - Creates the Region",
					ChatColor.GOLD + "/Replant remove <Name of Region> - Removes the specified Region",
					ChatColor.GOLD + "/Replant getRegions - Returns a list of Regions"
			};
			Player player = (Player)commandSender;
			player.sendMessage(ChatUtility.replantPrefix("List of Commands"));
			commandSender.sendMessage(list);
			return true;
		} else if(checkCommand(args, 0, "build")
				&& args.length == 1) {
			// A wrong argument count, such as "/replant build x", skips this branch and ends at
			// the final return false.
			if(verifyPermission("replant.build", (Player)commandSender)) {
				Player player = (Player)commandSender;
				player.getInventory().addItem(plugin.getWandStack());
				// Registering again resets any positions the player set earlier.
				plugin.addPlayer(player);
				player.sendMessage(ChatUtility.replantPrefix("You are now in Region editing Mode!"));
				return true;
			} else {
				Player player = (Player)commandSender;
				player.sendMessage(ChatUtility.replantPrefix("Sorry! but you cannot build!"));
				return false;
			}
		} else if(checkCommand(args, 0, "create")
				&& args.length == 3) {
			if(verifyPermission("replant.create", (Player)commandSender)) {
				Player player = (Player)commandSender;
				// Create reads the TreePlayer registered by build, so it has to run after build and
				// both wand clicks in the same session.
				player.getInventory().remove(plugin.getWandStack());
				// Null when build was not run in this session or create already finished.
				TreePlayer treePlayer = plugin.getPlayer(player);
				if(treePlayer == null || treePlayer.getPos1() == null || treePlayer.getPos2() == null) {
					player.sendMessage(ChatUtility.replantPrefix("Sorry! but you must build and set both positions first!"));
					return true;
				}
				System.out.println(treePlayer.getPos1() + " " +treePlayer.getPos2());
				// The region takes the name in args[1]. addRegion keeps an existing region with
				// the same name, so a repeated name leaves the stored region as it was.
				Region region = new Region(plugin, args[1]);
				region.setPos1(treePlayer.getPos1());
				region.setPos2(treePlayer.getPos2());
				region.setSaplingType(new ItemStack(Material.getMaterial("SAPLING")));
				// For example, "spruce" gives TreeSpecies.REDWOOD.
				region.setSpecies(stringToSpecies(args[2]));
				plugin.getTrl().addRegion(region);
				// Building mode ends here, so another create needs a new build first.
				plugin.removePlayer(player);
				player.sendMessage(ChatUtility.replantPrefix("You have successfully created a Replant Region!"));
				return true;
			} else {
				Player player = (Player)commandSender;
				player.sendMessage(ChatUtility.replantPrefix("Sorry! but you cannot create!"));
				return false;
			}
		} else if(checkCommand(args, 0, "remove")
				&& args.length == 2) {
			if(verifyPermission("replant.remove", (Player)commandSender)) {
				Player player = (Player)commandSender;
				// Nothing happens for an unknown name. A known name is also removed from storage
				// by the logger.
				plugin.getTrl().removeRegion(args[1]);
				player.sendMessage(ChatUtility.replantPrefix("You have removed Region!"));
				return true;
			} else {
				Player player = (Player)commandSender;
				player.sendMessage(ChatUtility.replantPrefix("Sorry! but you cannot remove Region!!"));
				return false;
			}
		} else if(checkCommand(args, 0, "getRegions")) {
			if(verifyPermission("replant.getregions", (Player)commandSender)) {
				Player player = (Player)commandSender;
				// Names are sent in HashMap iteration order, which is not fixed.
				for (Map.Entry<String, Region> regionEntry : plugin.getTrl().getRegionmap().entrySet()) {
					player.sendMessage(regionEntry.getKey());
				}
				return true;
			}
		}
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}

	public boolean verifyPermission(String permission, Player player) {
		// The wildcard permission is checked first and grants every subcommand.
		if(player.hasPermission("replant.*")) { return true; }
		else return player.hasPermission(permission);
	}

	/**
	 * Returns true if any given subcommand equals the argument, ignoring case. With no subcommands
	 * it returns false. An index past the array end throws ArrayIndexOutOfBoundsException.
	 */
	public boolean checkCommand(String[] stringArray, int index, String ... subCommands) {
		for(String subCommand : subCommands) {
			if(stringArray[index].equalsIgnoreCase(subCommand)) { return true; }
		}
		return false;
	}

	public boolean checkCommand(String[] stringArray, int subCommandIndex, int commandInputLength, String ... subCommands) {
		// This overload also requires the array length to match exactly. For example,
		// ["remove","a"] with length 2 gives true.
		return checkCommand(stringArray, subCommandIndex, subCommands) && stringArray.length == commandInputLength;
	}

	//TODO Correct Legacy Tree Species Translation and Output
	private TreeSpecies stringToSpecies(String species) {
		// Matching is case-sensitive. "Birch" falls to the default and any unknown name gives
		// GENERIC, the same value "oak" returns.
		switch(species) {
			case "birch":
				return TreeSpecies.BIRCH;
			case "oak":
				return TreeSpecies.GENERIC;
			case "spruce":
				return TreeSpecies.REDWOOD;
			case "darkoak":
				return TreeSpecies.DARK_OAK;
			case "jungle":
				return TreeSpecies.JUNGLE;
			case "acacia":
				return TreeSpecies.ACACIA;
		}
		return TreeSpecies.GENERIC;
	}

}
