/*
 * Static helpers for morph cosmetics: building the self-view toggle item for a GUI, giving and
 * taking the morph slimeball in the configured gadget slot, and applying or removing LibsDisguises
 * disguises. The slimeball shares its slot with gadgets, so giving it first removes gadgets,
 * emotes and any older slimeball, and removing a morph also removes the slimeball. Disguise and
 * removal do nothing unless the LibsDisguises plugin is enabled. The selection is tracked in this
 * class's map and in MorphManager's map, and removal clears both and the player manager's current
 * morph.
 */
package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.morphs.DisguiseManager;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.dalvero.GadgetsMenu.nms.interfaces.Potion;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MorphAPI {

	/**
	 * Player id to the DisguiseType name recorded by disguise(); removeMorph deletes the entry.
	 */
	private static HashMap<UUID, String> selected = new HashMap<>();

	private static String guiName = null;
	/**
	 * Caches the formatted morphs GUI title on the first call; config changes after that are not
	 * seen.
	 */
	public static String getName() {
		if(guiName == null) {
			guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Morphs"));
		}

		return guiName;
	}

	public static boolean isLibDisguisesHooked() {
		if(Bukkit.getPluginManager().isPluginEnabled("LibsDisguises")) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Builds the item from a numeric material id and data value and puts it in the given inventory
	 * slot. It replaces {STATUS} in each lore line with Enabled or Disabled from the player's
	 * self-view setting, and null lore leaves the item with no lore.
	 */
	public static ItemStack MorphsSelfViewItem(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot) {
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		if(lore != null) {
			ArrayList<String> itemLore = new ArrayList<>();
			for(String s1 : lore) {
				itemLore.add(ChatUtil.format(s1.replace("{STATUS}", GadgetsMenu.getPlayerManager(player).canSeeSelfMorph() ? "&aEnabled" : "&cDisabled")));
			}
			itemMeta.setLore(itemLore);
		}
		// On 1.9 or above, ids 438 and 441 become SPLASH_POTION and LINGERING_POTION with
		// durability reset to 0, before the meta is applied.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				item.setType(Material.SPLASH_POTION);
				item.setDurability((short) 0);
			}else if(material == 441) {
				item.setType(Material.LINGERING_POTION);
				item.setDurability((short) 0);
			}
		}
		item.setItemMeta(itemMeta);
		// Id 383 on 1.9 or above is rebuilt by the NMS helper using the entity name for the data
		// value read as an entity id.
		if(material == 383 && VersionManager.is1_9OrAbove()) {
			//NMS
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
		}
		// Potion ids on 1.9 or above are passed with their data value to Potion.getPotionFromID,
		// which returns the item placed in the slot.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			item = Potion.getPotionFromID(item, material, materialData);
		}
		inventory.setItem(slot, item);
		return item;
	}

	/**
	 * The full equip removes the gadget with the database sync on, so a stored gadget selection is
	 * dropped before the slimeball takes the slot.
	 */
	public static ItemStack giveSlimeball(Player player) {
		GadgetAPI.removeGadget(player, true);
		EmoteAPI.removeEmote(player, true);
		removeSlimeball(player);

		//Clear slot
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");

		// Anything left in the slot after the removals is dropped as a copy at the player's
		// location and then cleared.
		if(player.getInventory().getItem(slot) != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());

			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}

		//Give Item
		ItemStack item = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Same slot handling as giveSlimeball but leaves gadgets and emotes alone; removeGadget calls
	 * this, and calling removeGadget from here would loop back while a morph stays saved.
	 */
	public static ItemStack giveSlimeballSilently(Player player) {
		removeSlimeball(player);

		//Clear slot
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");

		if(player.getInventory().getItem(slot) != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());

			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}

		//Give Item
		ItemStack item = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Clears the slot only when the item's display name equals the formatted slimeball name from
	 * the messages file, so a gadget or any other item there is left in place.
	 */
	public static void removeSlimeball(Player player) {
		//Clear slot
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");

		if(player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null && 
				player.getInventory().getItem(slot).getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")))) {
			player.getInventory().setItem(slot, null);
		}
	}

	/**
	 * An existing disguise is first removed without touching storage, then the new one is applied
	 * and its type name recorded in the selection map.
	 */
	public static void disguise(Player player, DisguiseType disguiseType) {
		if(!isLibDisguisesHooked()) {
			return;
		}

		//Equip Morph
		if(DisguiseManager.isDisguised(player)) {
			removeMorph(player, false);
		}

		DisguiseManager.disguise(player, disguiseType);
		selected.put(player.getUniqueId(), disguiseType.name());
	}

	/**
	 * Proceeds if LibsDisguises reports a disguise or if either selection map holds the player, so
	 * stale map entries are cleared even when the player is no longer disguised.
	 */
	public static void removeMorph(Player player, boolean syncToDatabase) {
		if(!isLibDisguisesHooked()) {
			return;
		}

		if(DisguiseAPI.isDisguised(player) || MorphManager.getSelectedMorph().containsKey(player.getUniqueId()) || selected.containsKey(player.getUniqueId())) {
			if(DisguiseAPI.isDisguised(player)) {
				DisguiseAPI.undisguiseToAll(player);
			}

			if(MorphManager.getSelectedMorph().containsKey(player.getUniqueId())) {
				MorphManager.getSelectedMorph().remove(player.getUniqueId());
			}

			if(selected.containsKey(player.getUniqueId())) {
				selected.remove(player.getUniqueId());
			}
			
			if(GadgetsMenu.getPlayerManager(player).getCurrentMorph() != null) {
				GadgetsMenu.getPlayerManager(player).getCurrentMorph().onClear();
				GadgetsMenu.getPlayerManager(player).removeMorph();
			}

			removeSlimeball(player);

			// With false the stored morph stays, which is how disguise() swaps morphs.
			if(syncToDatabase) {
				new PlayerCosmeticsData(player.getUniqueId()).removeSelectedMorph();
			}
		}
	}

	/**
	 * Messages the player and returns true when morphs are disabled in config.
	 */
	public static boolean isMorphsDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Morphs")) {
			player.sendMessage(MessageType.MORPH_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	public static boolean isMorphsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Morphs")) {
			return false;
		}else {
			return true;
		}
	}

	/**
	 * Needs both the morph purchase switch and the global purchase switch from MainAPI.
	 */
	public static boolean isPurchaseMorphEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Morphs") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Reads whether morphs may appear as mystery box loot.
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Morphs")) {
			return true;
		}else {
			return false;
		}
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public static HashMap<UUID, String> getSelected() {
		return selected;
	}
}
