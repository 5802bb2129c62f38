/* Stand-in for the PlayerPoints plug-in (see README): present when named with --plugins. */
package org.black_ixx.playerpoints;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_12_R1.StandInEconomy;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerPoints extends JavaPlugin implements StandInEconomy {
	private final PlayerPointsAPI api = new PlayerPointsAPI();

	public PlayerPointsAPI getAPI() {
		return api;
	}

	@Override
	public String balance(OfflinePlayer player) {
		return String.valueOf(api.look(player.getUniqueId()));
	}
}
