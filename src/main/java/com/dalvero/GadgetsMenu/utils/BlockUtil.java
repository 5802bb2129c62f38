package com.dalvero.GadgetsMenu.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockUtil {

	/*
	 * @return the first block that is not air along the player's line of sight within the range,
	 * or the last air block when there is none.
	 */
	public static Block getTargetBlock(Player player, int range) {
		return player.getLastTwoTargetBlocks(null, range).get(1);
	}

	/*
	 * @return the block locations within the radius of the location's block; with hollow, only
	 * those on the sphere's shell.
	 */
	public static List<Location> getLocationsInRadius(Location location, int radius, boolean hollow) {
		List<Location> locations = new ArrayList<>();
		int bx = location.getBlockX();
		int by = location.getBlockY();
		int bz = location.getBlockZ();
		for (int x = -radius; x <= radius; x++)
			for (int y = -radius; y <= radius; y++)
				for (int z = -radius; z <= radius; z++) {
					int distance = x * x + y * y + z * z;
					if (distance <= radius * radius && !(hollow && distance < (radius - 1) * (radius - 1)))
						locations.add(new Location(location.getWorld(), bx + x, by + y, bz + z));
				}
		return locations;
	}
}
