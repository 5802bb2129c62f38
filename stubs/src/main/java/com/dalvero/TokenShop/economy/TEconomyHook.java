/* Stand-in for TokenShop (an outside plug-in, see README): an economy another plug-in offers, known to TokenShop by name once made. */
package com.dalvero.TokenShop.economy;

import com.dalvero.TokenShop.TokenShop;
import com.dalvero.TokenShop.player.PlayerManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class TEconomyHook {
	private final String name;

	public TEconomyHook(Plugin plugin, String name) {
		this.name = name;
		((TokenShop) Bukkit.getPluginManager().getPlugin("TokenShop")).addHook(this);
	}

	public String getName() {
		return name;
	}

	public abstract double getTokens(PlayerManager playerManager);

	public abstract void addTokens(PlayerManager playerManager, double tokens);

	public abstract void removeTokens(PlayerManager playerManager, double tokens);

	public abstract void setTokens(PlayerManager playerManager, double tokens);

	public abstract double syncTokens(PlayerManager playerManager);
}
