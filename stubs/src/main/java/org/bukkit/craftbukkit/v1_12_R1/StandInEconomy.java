/* Part of the stand-in server: an outside plug-in's stand-in that keeps balances, shown by the console line balance <player>. */
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.OfflinePlayer;

public interface StandInEconomy {
	/** The player's balance as the plug-in shows it. */
	String balance(OfflinePlayer player);
}
