/*
 * Shows holograms to each player who joins and turns a right-click on a Mystery Vault block into
 * opening that vault's menu. Vaults are read from the "Mystery Vault" section of the vault file,
 * each entry having a Location. On a match, the entry's path is stored per player in
 * MysteryBoxManager.MysteryVault before the menu opens at page 1.
 */
package com.dalvero.GadgetsMenu.listeners.mysterybox;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.dalvero.GadgetsMenu.utils.Holograms;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * The Mystery Vaults in the world: their holograms for players who join, and right-clicking a
 * vault's block to open the Mystery Vault menu.
 */
public class MysteryBoxPreviewListener implements Listener {

	/**
	 * The vault locations where a box is being opened.
	 */
	public static List<Location> activatedLocation = new ArrayList<>();

	@EventHandler
	public void onJoinShowHolograms(PlayerJoinEvent e) {
		// Holograms are sent on each join.
		Holograms.showHolograms(e.getPlayer());
	}

	@EventHandler
	public void onClickMysteryVault(PlayerInteractEvent e) {
		// Only right-clicks on a block count, and a vault file without the section is skipped
		// before any lookup.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK || FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault") == null)
			return;
		Player player = e.getPlayer();
		for (String name : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")) {
			// Location.equals compares world, coordinates, yaw and pitch. A block's location has
			// zero yaw and pitch, so a stored location matches only if its own are zero too.
			if (MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault." + name + ".Location").equals(e.getClickedBlock().getLocation())) {
				// Cancelled once the block is a vault, even if the checks below refuse the player,
				// so the block's usual use never happens.
				e.setCancelled(true);
				if (MysteryBoxAPI.isMysteryBoxEnabled(player, true) && MainAPI.isWorldEnabled(player, true)) {
					// The vault path is recorded before the menu opens.
					MysteryBoxManager.MysteryVault.put(player.getUniqueId(), "Mystery Vault." + name);
					MysteryBoxManager.openMysteryVaultMenu(player, 1);
				}
				// Stops at the first vault at that spot, whether or not the menu opened.
				return;
			}
		}
	}
}
