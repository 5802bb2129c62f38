/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): a session's handler of moves. */
package com.sk89q.worldguard.session.handler;

import java.util.Set;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class Handler {

	/** Makes a handler for each player's session. */
	public abstract static class Factory<T extends Handler> {
		public abstract T create(Session session);
	}

	/** Each handler belongs to one player's session; the stand-in's handlers need nothing from it. */
	protected Handler(Session session) {
	}

	/** The session starts where the player stands. */
	public void initialize(Player player, Location current, ApplicableRegionSet set) {
	}

	/** The player entered or left regions; false refuses the move. */
	public boolean onCrossBoundary(Player player, Location from, Location to, ApplicableRegionSet toSet, Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		return true;
	}

	/** Host side: a move; the boundary method runs when it enters or leaves regions. */
	public boolean testMoveTo(Player player, Location from, Location to, ApplicableRegionSet toSet, Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		return entered.isEmpty() && exited.isEmpty() || onCrossBoundary(player, from, to, toSet, entered, exited, moveType);
	}
}
