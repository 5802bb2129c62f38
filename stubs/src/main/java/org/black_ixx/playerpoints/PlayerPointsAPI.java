/* Stand-in for PlayerPoints (an outside plug-in, see README): points by player UUID, kept in memory. */
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerPointsAPI {
	private final Map<UUID, Integer> points = new HashMap<>();

	public int look(UUID uuid) {
		return points.getOrDefault(uuid, 0);
	}

	public boolean give(UUID uuid, int amount) {
		return set(uuid, look(uuid) + amount);
	}

	public boolean take(UUID uuid, int amount) {
		return set(uuid, look(uuid) - amount);
	}

	public boolean set(UUID uuid, int amount) {
		points.put(uuid, amount);
		return true;
	}
}
