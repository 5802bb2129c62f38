/*
 * Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): a handler told of
 * one flag's value where the player stands: at the session's start, and on each move that changes it.
 */
package com.sk89q.worldguard.session.handler;

import java.util.Objects;
import java.util.Set;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.Flag;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.MoveType;
import com.sk89q.worldguard.session.Session;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public abstract class FlagValueChangeHandler<T> extends Handler {
	private final Flag<T> flag;
	private T lastValue;

	protected FlagValueChangeHandler(Session session, Flag<T> flag) {
		super(session);
		this.flag = flag;
	}

	@Override
	public final void initialize(Player player, Location current, ApplicableRegionSet set) {
		lastValue = set.queryValue(flag);
		onInitialValue(player, set, lastValue);
	}

	@Override
	public boolean testMoveTo(Player player, Location from, Location to, ApplicableRegionSet toSet, Set<ProtectedRegion> entered, Set<ProtectedRegion> exited, MoveType moveType) {
		boolean allowed = super.testMoveTo(player, from, to, toSet, entered, exited, moveType);
		T value = toSet.queryValue(flag);
		if (Objects.equals(value, lastValue))
			return allowed;
		allowed &= value != null ? onSetValue(player, from, to, toSet, value, lastValue, moveType) : onAbsentValue(player, from, to, toSet, lastValue, moveType);
		if (allowed)
			lastValue = value;
		return allowed;
	}

	/** The flag's value where the session starts (null: no region sets it). */
	protected abstract void onInitialValue(Player player, ApplicableRegionSet set, T value);

	/** A move to where regions set the flag to another value; false refuses the move. */
	protected abstract boolean onSetValue(Player player, Location from, Location to, ApplicableRegionSet toSet, T currentValue, T lastValue, MoveType moveType);

	/** A move to where no region sets the flag any more; false refuses the move. */
	protected abstract boolean onAbsentValue(Player player, Location from, Location to, ApplicableRegionSet toSet, T lastValue, MoveType moveType);
}
