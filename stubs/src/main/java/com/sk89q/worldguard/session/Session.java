/*
 * Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): one player's
 * session, holding a handler from each registered factory and the regions the player was last in.
 */
package com.sk89q.worldguard.session;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.handler.Handler;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Session {
	private final List<Handler> handlers = new ArrayList<>();
	private Set<ProtectedRegion> lastRegions;

	Session(List<Handler.Factory<? extends Handler>> factories) {
		for (Handler.Factory<? extends Handler> factory : factories)
			handlers.add(factory.create(this));
	}

	/** The player's session starts where the player stands. */
	void initialize(Player player, ApplicableRegionSet set) {
		lastRegions = set.getRegions();
		for (Handler handler : handlers)
			handler.initialize(player, player.getLocation(), set);
	}

	/** Tells each handler of a move; false if one refuses it, and then the player stays. */
	boolean testMoveTo(Player player, Location from, Location to, ApplicableRegionSet toSet, MoveType moveType) {
		Set<ProtectedRegion> entered = new HashSet<>(toSet.getRegions());
		entered.removeAll(lastRegions);
		Set<ProtectedRegion> exited = new HashSet<>(lastRegions);
		exited.removeAll(toSet.getRegions());
		boolean allowed = true;
		for (Handler handler : handlers)
			allowed &= handler.testMoveTo(player, from, to, toSet, entered, exited, moveType);
		if (allowed)
			lastRegions = toSet.getRegions();
		return allowed;
	}
}
