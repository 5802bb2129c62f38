/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): the regions at a place. */
package com.sk89q.worldguard.protection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class ApplicableRegionSet {
	private final Set<ProtectedRegion> regions;

	public ApplicableRegionSet(Set<ProtectedRegion> regions) {
		this.regions = regions;
	}

	/** Whether the flag allows here: its value in these regions, or its default where none sets it. */
	public boolean allows(StateFlag flag) {
		StateFlag.State value = queryValue(flag);
		return (value != null ? value : flag.getDefault()) == StateFlag.State.ALLOW;
	}

	/** Host side: the flag's value as these regions set it, or null where none does. */
	public <V> V queryValue(Flag<V> flag) {
		List<V> values = new ArrayList<>();
		for (ProtectedRegion region : regions)
			if (region.getFlag(flag) != null)
				values.add(region.getFlag(flag));
		return flag.chooseValue(values);
	}

	/** Host side. */
	public Set<ProtectedRegion> getRegions() {
		return regions;
	}
}
