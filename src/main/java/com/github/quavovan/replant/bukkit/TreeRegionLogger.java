/*
 * Keeps the in-memory regions keyed by name. A region can be found by its name or by a location
 * inside its bounds. Removing a region also deletes its stored copy through the data handler.
 */
package com.github.quavovan.replant.bukkit;

import com.github.quavovan.replant.Replant;
import com.github.quavovan.replant.data.RegionDataHandeling;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;

public class TreeRegionLogger {

	private final Map<String, Region> regionmap = new HashMap<>();
	private final Replant plugin;

	public TreeRegionLogger(Replant plugin) {
		this.plugin = plugin;
	}

	public Replant getPlugin() {
		return plugin;
	}

	public Map<String, Region> getRegionmap() {
		return regionmap;
	}

	public void addRegion(Region region) {
		if(region != null) {
			// A name that is already present is ignored, so the first region added under a name is
			// kept. A null region throws NullPointerException.
			if(!regionmap.containsKey(region.getRegionName()))
				regionmap.put(region.getRegionName(), region);
		} else throw new NullPointerException("No Region has been found!");
	}

	public void removeRegion(String regionName) {
		if(regionmap.containsKey(regionName)) {
			regionmap.remove(regionName);
			RegionDataHandeling.removeRegion(regionName);
		}
	}

	public Region getRegion(String name) {
		// Returns null for an unknown name.
		return regionmap.containsKey(name) ? regionmap.get(name) : null;
	}

	public Region getRegion(Location lc) {
		for(Map.Entry<String, Region> regionEntry : regionmap.entrySet()) {
			// The int casts cut toward zero, so x = -0.5 is checked as 0, not -1. When regions
			// overlap, the first match in HashMap order is returned.
			boolean isInRegion = regionEntry.getValue().checkBoundary((int)lc.getX(),
					(int)lc.getY(),
					(int)lc.getZ());
			if(isInRegion) {
				return regionEntry.getValue();
			}
		}
		return null;
	}

}
