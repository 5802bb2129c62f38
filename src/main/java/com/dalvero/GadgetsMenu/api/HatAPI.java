package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static helpers for the hat cosmetic. A worn hat is told apart from an ordinary helmet by its
 * display name, taken from "GadgetsMenu.Settings.Hat Name".
 */
public class HatAPI {

	/**
	 * Equip Player With Hat
	 * @param player
	 * @param hatType
	 */
	public static void equipHat(Player player, HatType hatType) {
		// Other head cosmetics are cleared and saved as removed, as for banners.
		BannerAPI.removeBanner(player, true);
		SuitAPI.removeHelmet(player, true);
		EmoteAPI.removeEmote(player, true);
		removeHat(player, false);
		if (player.getInventory().getHelmet() != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		ItemStack item = EmoteAPI.getSkull(hatType.getHeadTexture());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setHelmet(item);
		new PlayerCosmeticsData(player.getUniqueId()).setSelectedHat(hatType.getName());
	}

	/**
	 * Remove Hat From Player
	 * @param player
	 * @param syncToDatabase
	 */
	public static void removeHat(Player player, boolean syncToDatabase) {
		ItemStack helmet = player.getInventory().getHelmet();
		if (helmet != null && helmet.getItemMeta() != null && helmet.getItemMeta().getDisplayName() != null
				&& helmet.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name"))))
			player.getInventory().setHelmet(null);
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedHat();
	}

	/**
	 * @return true if hats is enabled
	 */
	public static boolean isHatsEnabled() {
		return !FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Hats");
	}

	/**
	 * A menu head with the texture; it glows when the selected map holds its formatted name.
	 */
	public static ItemStack inventorySkull(Player player, Inventory inventory, String displayName, List<String> lore, List<String> permissionLore, String texture, int slot, HashMap<UUID, String> selected) {
		return SuitAPI.inventory(player, inventory, EmoteAPI.getSkull(texture), displayName, lore, permissionLore, null, slot, selected);
	}
}
