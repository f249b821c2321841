package com.github.quavovan.replant.bukkit;

import com.github.quavovan.replant.Replant;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * A player in region building mode and the two corners picked with the wand.
 */
public class TreePlayer {

	private final Replant plugin;
	private final Player player;

	/**
	 * Both corners are null until picked; a wand right click sets pos1 and a left click sets pos2.
	 */
	private Location pos1;
	private Location pos2;

	public TreePlayer(Replant plugin, Player player) {
		this.plugin = plugin;
		this.player = player;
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

}
