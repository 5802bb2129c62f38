/*
 * Records whether a hook into each external plugin was made and asks Bukkit whether that plugin is
 * enabled; the flags sit on shared enum constants, so every manager instance sees the same state
 * and nothing here resets a flag once set.
 */
package com.dalvero.GadgetsMenu.utils.unnamed;

import com.dalvero.GadgetsMenu.GadgetsMenu;

import org.bukkit.Bukkit;

public class HookPluginManager {

	private GadgetsMenu gadgetsMenu;

	public enum HookPlugins {
		COINSAPI("CoinsAPINB"),
		PLACEHOLDER_API("PlaceholderAPI"),
		PLAYER_POINTS("PlayerPoints"),
		VAULT("Vault");

		private String name;
		private boolean hook;

		HookPlugins(String name) {
			this.name = name;
			this.hook = false;
		}

		public String getName() {
			return this.name;
		}

		public boolean isHooked() {
			return hook;
		}

		public void setPluginHook(boolean hook) {
			this.hook = hook;
		}
	}

	public HookPluginManager(GadgetsMenu gadgetsMenu) {
		this.gadgetsMenu = gadgetsMenu;
	}

	public void hookPlugins(HookPlugins plugin) {
		plugin.setPluginHook(true);
	}

	public boolean isPluginHooked(HookPlugins plugin) {
		return plugin.isHooked();
	}

	public boolean isPluginEnabled(HookPlugins plugin) {
		// Looks up the constant's given name rather than its enum name, e.g. CoinsAPINB for
		// COINSAPI.
		return Bukkit.getPluginManager().isPluginEnabled(plugin.getName());
	}

}
