/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerMoveEvent {
	public enum TeleportCause {
		COMMAND, PLUGIN, UNKNOWN
	}

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}
}
