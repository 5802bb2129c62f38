/* Stand-in for CoinsAPINB (an outside plug-in, see README): coins by player name, kept by the plug-in. */
package de.NeonnBukkit.CoinsAPI.API;

import de.NeonnBukkit.CoinsAPI.CoinsAPINB;

import org.bukkit.Bukkit;

public final class CoinsAPI {
	private CoinsAPI() {
	}

	private static CoinsAPINB plugin() {
		return (CoinsAPINB) Bukkit.getPluginManager().getPlugin("CoinsAPINB");
	}

	public static int getCoins(String player) {
		return plugin().coins.getOrDefault(player, 0);
	}

	public static void addCoins(String player, int coins) {
		setCoins(player, getCoins(player) + coins);
	}

	public static void setCoins(String player, int coins) {
		plugin().coins.put(player, coins);
	}

	public static void removeCoins(String player, int coins) {
		setCoins(player, getCoins(player) - coins);
	}
}
