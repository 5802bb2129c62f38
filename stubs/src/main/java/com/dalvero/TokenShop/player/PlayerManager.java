/* Stand-in for TokenShop (an outside plug-in, see README): the player an economy hook is asked about. */
package com.dalvero.TokenShop.player;

import java.util.UUID;

import org.bukkit.entity.Player;

public class PlayerManager {
	private final Player player;

	public PlayerManager(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public UUID getUUID() {
		return player.getUniqueId();
	}
}
