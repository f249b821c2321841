package com.github.quavovan.replant.bukkit;

import com.github.quavovan.replant.Replant;

import org.bukkit.Location;
import org.bukkit.TreeSpecies;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Region {

	private final Replant plugin;
	private String regionName;

	private Location pos1;
	private Location pos2;

	private ItemStack saplingType;
	private TreeSpecies species; //TODO Data and Legacy Conversion Class if needed?
	public final int REGION_SERIAL_ID = 1;

	public Region(Replant plugin, String regionName) {
		this.plugin = plugin;
		this.regionName = regionName;
	}

	public Location getPos1() {
		return pos1;
	}

	public void setPos1(Location pos1) {
		this.pos1 = pos1;
	}

	public Location getPos2() {
		return pos2;
	}

	public void setPos2(Location pos2) {
		this.pos2 = pos2;
	}

	/**
	 * Checks if a position lies within the region
	 * @param xPos The x position of the player/entity
	 * @param y The y position of the player/entity
	 * @param z The z position of the player/entity
	 * @return True if region is found; else False
	 */
	public boolean checkBoundary(int xPos, int y, int z) {
		// A region with either corner unset never contains any point.
		if(pos1 == null || pos2 == null) return false;
		boolean isWithinX = false, isWithinY = false, isWithinZ = false;

		// Each axis accepts the value between the two corners whichever corner is larger, so pos1
		// and pos2 may be picked in any order. For example, pos1 x=10 and pos2 x=4 still contain
		// x=6.
		if(isXPosGreater(xPos)) isWithinX = true;
		else if(isXPosLesser(xPos)) {isWithinX = true;}

		if(isYPosGreater(y)) isWithinY = true;
		else if(isYPosLesser(y)) {isWithinY = true;}

		if(isZPosGreater(z)) isWithinZ = true;
		else if(isZPosLesser(z)) {isWithinZ = true;}
		// Both corners are inclusive on every axis.
		return isWithinX && isWithinY && isWithinZ;
	}
	//Check if XPos of Entity or Player is greater than Pos1 and less than Pos2
	private boolean isXPosGreater(int xPos){ return (xPos >= pos1.getX() && xPos <= pos2.getX()); }
	//Check if XPos of Entity or Player is lesser than Pos1 and greater than Pos2
	private boolean isXPosLesser(int xPos) {return (xPos <= pos1.getX() && xPos >= pos2.getX()); }

	//Check if YPos of Entity or Player is greater than Pos1 and less than Pos2
	private boolean isYPosGreater(int yPos) {return (yPos >= pos1.getY() && yPos <= pos2.getY()); }
	//Check if YPos of Entity or Player is lesser than Pos1 and greater than Pos2
	private boolean isYPosLesser(int yPos) {return (yPos <= pos1.getY() && yPos >= pos2.getY()); }

	//Check if ZPos of Entity or Player is greater than Pos1 and less than Pos2
	private boolean isZPosGreater(int zPos) {return (zPos >= pos1.getZ() && zPos <= pos2.getZ()); }
	//Check if ZPos of Entity or Player is lesser than Pos1 and greater than Pos2
	private boolean isZPosLesser(int zPos) {return (zPos <= pos1.getZ() && zPos >= pos2.getZ()); }


	//TODO Work on Getting player to exit trap
	/**
	 * Pushes a player out of a Region along the given axis
	 * @param from Location the player was at before entering Region
	 * @param to Location of the player trying to exit
	 * @param player The player exiting the Region
	 * @param axis The direction of the axis
	 */
	private void getDirectionPath(Location from, Location to, Player player, String axis) {
		// The checks are separate ifs, but each compares the axis string against a different
		// letter, so at most one branch sets the velocity.
		if(axis.equalsIgnoreCase("x")) {
			// The push goes against the direction of travel along that axis at a fixed 0.7, and
			// nothing happens when the coordinate did not change.
			if(from.getX() < to.getX()) {
				player.setVelocity(new Vector(-0.7, 0F, 0));
			} else if(from.getX() > to.getX()){
				player.setVelocity(new Vector(0.7, 0F, 0));
			}
		} if(axis.equalsIgnoreCase("y")) {
			if(from.getY() < to.getY()) {
				player.setVelocity(new Vector(0, -0.7, 0));
			} else if(from.getY() > to.getY()) {
				player.setVelocity(new Vector(0, 0.7, 0));
			}
		} if(axis.equalsIgnoreCase("z")) {
			if(from.getZ() < to.getZ()) {
				player.setVelocity(new Vector(0, 0, -0.7));
			} else if(from.getZ() > to.getZ()) {
				player.setVelocity(new Vector(0, 0, 0.7));
			}
		}
	}

	/* ////////////////////////////////////
		SETTING UP REGION
	//////////////////////////////////// */

	public String getRegionName() {return regionName;}
	public void setRegionName(String regionName) {this.regionName = regionName;}
	public Replant getPlugin() {return plugin;}

	public ItemStack getSaplingType() {
		return saplingType;
	}

	public void setSaplingType(ItemStack saplingType) {
		this.saplingType = saplingType;
	}

	public TreeSpecies getSpecies() {
		return species;
	}

	public void setSpecies(TreeSpecies species) {
		this.species = species;
	}

}
