/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): the flags by name. */
package com.sk89q.worldguard.protection.flags.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.flags.Flag;

public class FlagRegistry {
	private final Map<String, Flag<?>> flags = new LinkedHashMap<>();
	private boolean closed;

	/** Takes a new flag; only before WorldGuard enables, and only under a name not yet taken. */
	public void register(Flag<?> flag) {
		if (closed)
			throw new IllegalStateException("New flags cannot be registered after WorldGuard has enabled (" + flag.getName() + ")");
		if (flags.containsKey(flag.getName().toLowerCase()))
			throw new IllegalArgumentException("A flag already exists by the name " + flag.getName());
		flags.put(flag.getName().toLowerCase(), flag);
	}

	/** Host side: the flag with this name. */
	public Flag<?> get(String name) {
		Flag<?> flag = flags.get(name.toLowerCase());
		if (flag == null)
			throw new IllegalArgumentException("No flag " + name + "; known: " + flags.keySet());
		return flag;
	}

	/** Host side: WorldGuard has enabled. */
	public void close() {
		closed = true;
	}
}
