/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): an allow/deny flag. */
package com.sk89q.worldguard.protection.flags;

import java.util.Collection;

public class StateFlag extends Flag<StateFlag.State> {
	private final boolean allowByDefault;

	public enum State {
		ALLOW, DENY
	}

	/** @param allowByDefault whether the flag allows where no region sets it */
	public StateFlag(String name, boolean allowByDefault) {
		super(name);
		this.allowByDefault = allowByDefault;
	}

	/** Host side: the value where no region sets the flag. */
	public State getDefault() {
		return allowByDefault ? State.ALLOW : null;
	}

	/** A region that denies wins over one that allows. */
	@Override
	public State chooseValue(Collection<State> values) {
		if (values.contains(State.DENY))
			return State.DENY;
		return values.contains(State.ALLOW) ? State.ALLOW : null;
	}
}
