/*
 * Stand-in for the Vault plug-in (see README): present when named with --plugins; registers an
 * economy that keeps balances in memory, as an economy plug-in behind Vault would.
 */
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;
import org.bukkit.craftbukkit.v1_12_R1.StandInEconomy;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements StandInEconomy {
	private final Map<UUID, Double> balances = new HashMap<>();
	private final Economy economy = new Economy() {
		@Override
		public double getBalance(OfflinePlayer player) {
			return balances.getOrDefault(player.getUniqueId(), 0.0);
		}

		@Override
		public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
			balances.put(player.getUniqueId(), getBalance(player) + amount);
			return new EconomyResponse(amount, getBalance(player));
		}

		@Override
		public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
			balances.put(player.getUniqueId(), getBalance(player) - amount);
			return new EconomyResponse(amount, getBalance(player));
		}
	};

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, economy, this);
	}

	@Override
	public String balance(OfflinePlayer player) {
		return String.valueOf(economy.getBalance(player));
	}
}
