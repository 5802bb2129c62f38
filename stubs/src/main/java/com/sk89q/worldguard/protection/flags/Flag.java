/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): a named region flag. */
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

public abstract class Flag<T> {
	private final String name;

	protected Flag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** Host side: the value where the regions at a place set these values (none: null). */
	public abstract T chooseValue(Collection<T> values);
}
