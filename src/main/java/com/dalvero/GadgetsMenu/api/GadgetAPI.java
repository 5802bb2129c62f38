/*
 * Static helpers that put a configured gadget item into one fixed inventory slot, clear it again,
 * and read the gadget switches from config. Equipping first clears emotes, the morph slimeball and
 * any earlier gadget, then drops whatever is still in the slot before writing the new item.
 * Removal clears the slot only when the item there is a gadget. It also drops the player from this
 * class's map and from the GadgetManager and GadgetCategoryManager maps, and clears the current
 * gadget through the player manager. If a morph is still saved, it gives the morph slimeball back.
 * The slot index is read from config on every call.
 */
package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.VersionManager;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GadgetAPI {

	/**
	 * Player id to selected gadget name; removeGadget clears entries and SelectedGadget() hands
	 * out the same map instance.
	 */
	private static HashMap<UUID, String> SelectedGadget = new HashMap<>();

	private static String guiName = null;
	/**
	 * Formats and caches the gadgets GUI title on the first call; later calls return the cached
	 * title even if the config changes.
	 */
	public static String getName() {
		if(guiName == null) {
			guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Gadgets"));
		}

		return guiName;
	}

	/**
	 * Order matters: the removals run before the slot is read, so an old gadget or slimeball there
	 * is deleted rather than dropped, while any other item is dropped at the player's feet as a
	 * copy and then cleared.
	 */
	public static ItemStack equipGadget(Player player, GadgetType gadgetType) {
		EmoteAPI.removeEmote(player, true);
		MorphAPI.removeSlimeball(player);
		removeGadget(player, false);

		//Clear slot
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");

		if(player.getInventory().getItem(slot) != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());

			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}

		//Equip Gadget
		ItemStack item = new ItemStack(Material.getMaterial(gadgetType.getMaterialID()), 1, (short) gadgetType.getMaterialData());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(gadgetType.getDisplayName()));
		item.setItemMeta(itemMeta);
		// For material id 383 on 1.9 or above, the data value is read as an entity type id and the
		// NMS helper rebuilds the item from that entity's name; the display name is set before
		// this so it is on the item passed in.
		if(gadgetType.getMaterialID() == 383 && VersionManager.is1_9OrAbove()) {
			//NMS
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(gadgetType.getMaterialData()).getName());
		}
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Runs only if the slot holds an item or either selection map has the player; the slot is
	 * cleared only when its formatted display name equals some gadget type's display name, so
	 * unrelated items stay.
	 */
	public static void removeGadget(Player player, boolean syncToDatabase) {
		//Clear slot
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");

		if(player.getInventory().getItem(slot) != null || SelectedGadget.containsKey(player.getUniqueId()) || GadgetManager.getSelectedGadget().containsKey(player.getUniqueId())) {
			if(player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null) {
				for(GadgetType gadget : GadgetType.values()) {
					// The null checks repeat inside the loop because after one match the slot is
					// empty, and later iterations would otherwise call getItemMeta on null.
					if(player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null && 
							gadget.getDisplayName().equals(ChatUtil.format(player.getInventory().getItem(slot).getItemMeta().getDisplayName()))) {
						player.getInventory().setItem(slot, null);
					}
				}
			}

			if(SelectedGadget.containsKey(player.getUniqueId())) {
				SelectedGadget.remove(player.getUniqueId());
			}

			if(GadgetManager.getSelectedGadget().containsKey(player.getUniqueId())) {
				GadgetManager.getSelectedGadget().remove(player.getUniqueId());
			}
			
			if(GadgetCategoryManager.getSelectedGadgetCategory().containsKey(player.getUniqueId())) {
				GadgetCategoryManager.getSelectedGadgetCategory().remove(player.getUniqueId());
			}

			// onClear is called on the active gadget before the player manager forgets it.
			if(GadgetsMenu.getPlayerManager(player).getCurrentGadget() != null) {
				GadgetsMenu.getPlayerManager(player).getCurrentGadget().onClear();
				GadgetsMenu.getPlayerManager(player).removeGadget();
			}

			// equipGadget passes false here, so swapping gadgets keeps the stored selection.
			if(syncToDatabase) {
				new PlayerCosmeticsData(player.getUniqueId()).removeSelectedGadget();
			}

			// A non-empty stored morph puts the slimeball back into the freed slot; the silent
			// variant is used because the full one calls removeGadget again.
			if(!new PlayerCosmeticsData(player.getUniqueId()).getSelectedMorph().equals("")) {
				MorphAPI.giveSlimeballSilently(player);
			}
		}
	}

	/**
	 * Unlike isGadgetsEnabled, this also messages the player, and returns true when gadgets are
	 * disabled.
	 */
	public static boolean isGadgetsDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) {
			player.sendMessage(MessageType.GADGETS_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	public static boolean isGadgetsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Needs both the gadget purchase switch and the global purchase switch from MainAPI.
	 */
	public static boolean isPurchaseGadgetEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Gadgets") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}else {
			return false;
		}
	}

	public static HashMap<UUID, String> SelectedGadget(){
		return SelectedGadget;
	}

	/**
	 * The containsKey check comes first, so a player with no entry returns false even when
	 * currentGadget is null.
	 */
	public static boolean isGadgetSelected(Player player, String currentGadget) {
		if(SelectedGadget.containsKey(player.getUniqueId())) {
			if(Objects.equals(SelectedGadget.get(player.getUniqueId()), currentGadget)) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}

	/**
	 * Reads whether gadgets may appear as mystery box loot.
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Gadgets")) {
			return true;
		}else {
			return false;
		}
	}
}
