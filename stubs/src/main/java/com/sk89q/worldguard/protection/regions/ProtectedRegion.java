/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): a cuboid region with flag values. */
package com.sk89q.worldguard.protection.regions;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.Flag;

import org.bukkit.Location;
import org.bukkit.World;

public class ProtectedRegion {
	private final String id;
	private final World world;
	private final int[] min;
	private final int[] max;
	private final Map<Flag<?>, Object> flags = new HashMap<>();

	/** Host side: the blocks from one corner to the other, both included. */
	public ProtectedRegion(String id, World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		this.id = id;
		this.world = world;
		this.min = new int[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
		this.max = new int[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
	}

	public String getId() {
		return id;
	}

	/** Host side. */
	public boolean contains(Location location) {
		int[] block = {location.getBlockX(), location.getBlockY(), location.getBlockZ()};
		for (int i = 0; i < 3; i++)
			if (block[i] < min[i] || block[i] > max[i])
				return false;
		return location.getWorld() == world;
	}

	/** Host side: the value the region sets, or null. */
	@SuppressWarnings("unchecked")
	public <V> V getFlag(Flag<V> flag) {
		return (V) flags.get(flag);
	}

	/** Host side. */
	public <V> void setFlag(Flag<V> flag, V value) {
		flags.put(flag, value);
	}
}
