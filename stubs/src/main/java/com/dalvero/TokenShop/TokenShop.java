/*
 * Stand-in for the TokenShop plug-in (see README): present when named with --plugins; keeps the
 * economy hooks by name and reads or changes a player's tokens through one.
 */
package com.dalvero.TokenShop;

import java.util.HashMap;
import java.util.Map;

import com.dalvero.TokenShop.economy.TEconomyHook;
import com.dalvero.TokenShop.player.PlayerManager;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TokenShop extends JavaPlugin {
	private final Map<String, TEconomyHook> hooks = new HashMap<>();

	public void addHook(TEconomyHook hook) {
		hooks.put(hook.getName(), hook);
	}

	/** get, add, remove or set the player's tokens through the named hook; prints the balance after. */
	public void tokens(Player player, String hookName, String action, double amount) {
		TEconomyHook hook = hooks.get(hookName);
		if (hook == null)
			throw new IllegalArgumentException("TokenShop has no economy " + hookName + "; known: " + hooks.keySet());
		PlayerManager playerManager = new PlayerManager(player);
		switch (action) {
		case "get":
			break;
		case "add":
			hook.addTokens(playerManager, amount);
			break;
		case "remove":
			hook.removeTokens(playerManager, amount);
			break;
		case "set":
			hook.setTokens(playerManager, amount);
			break;
		default:
			throw new IllegalArgumentException("Use get, add, remove or set");
		}
		((CraftServer) getServer()).print("TokenShop: " + player.getName() + " has " + hook.getTokens(playerManager) + " " + hookName);
	}
}
