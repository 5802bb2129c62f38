/* Stand-in for the CoinsAPINB plug-in (see README): present when named with --plugins; holds the coins CoinsAPI keeps. */
package de.NeonnBukkit.CoinsAPI;

import java.util.HashMap;
import java.util.Map;

import de.NeonnBukkit.CoinsAPI.API.CoinsAPI;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_12_R1.StandInEconomy;
import org.bukkit.plugin.java.JavaPlugin;

public class CoinsAPINB extends JavaPlugin implements StandInEconomy {
	/** Coins by player name. */
	public final Map<String, Integer> coins = new HashMap<>();

	@Override
	public String balance(OfflinePlayer player) {
		return String.valueOf(CoinsAPI.getCoins(player.getName()));
	}
}
