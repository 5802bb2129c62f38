package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GlowUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.suits.EnumArmorSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Static helpers for the suit cosmetic. A worn piece is told apart from ordinary armour by its
 * display name, the name of one of the EquipmentType pieces.
 */
public class SuitAPI {

	/**
	 * Equip the helmet of a suit whose helmet is made of its material.
	 */
	public static void equipHelmet(Player player, EquipmentType equipment) {
		equip(player, equipment, piece(equipment));
	}

	/**
	 * Equip the helmet of a suit whose helmet is a textured head.
	 */
	public static void equipHelmetSkull(Player player, EquipmentType equipment) {
		ItemStack item = EmoteAPI.getSkull(equipment.getHeadTexture());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(equipment.getDisplayName());
		item.setItemMeta(itemMeta);
		equip(player, equipment, item);
	}

	public static void equipChestplate(Player player, EquipmentType equipment) {
		equip(player, equipment, piece(equipment));
	}

	public static void equipLeggings(Player player, EquipmentType equipment) {
		equip(player, equipment, piece(equipment));
	}

	public static void equipBoots(Player player, EquipmentType equipment) {
		equip(player, equipment, piece(equipment));
	}

	/**
	 * The piece made of its material; leather takes the piece's colour.
	 */
	private static ItemStack piece(EquipmentType equipment) {
		ItemStack item = new ItemStack(Material.getMaterial(equipment.getSuitMaterial().getMaterialID()), 1, (short) equipment.getSuitMaterial().getMaterialData());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(equipment.getDisplayName());
		if (itemMeta instanceof LeatherArmorMeta && equipment.getSuitMaterial().getColor() != null)
			((LeatherArmorMeta) itemMeta).setColor(equipment.getSuitMaterial().getColor());
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Puts the piece in its armour slot. The helmet replaces the other head cosmetics; ordinary
	 * armour in the slot is dropped at the player's feet.
	 */
	private static void equip(Player player, EquipmentType equipment, ItemStack item) {
		EnumArmorSlot slot = equipment.getSuitMaterial().getArmorSlot();
		if (slot == EnumArmorSlot.HELMET) {
			HatAPI.removeHat(player, true);
			BannerAPI.removeBanner(player, true);
			EmoteAPI.removeEmote(player, true);
		}
		ItemStack worn = get(player.getInventory(), slot);
		if (worn != null && !isSuitPiece(worn))
			player.getWorld().dropItemNaturally(player.getLocation(), worn.clone());
		set(player.getInventory(), slot, item);
		player.updateInventory();
	}

	private static ItemStack get(PlayerInventory inventory, EnumArmorSlot slot) {
		return inventory.getArmorContents()[3 - slot.ordinal()];
	}

	private static void set(PlayerInventory inventory, EnumArmorSlot slot, ItemStack item) {
		ItemStack[] armor = inventory.getArmorContents();
		armor[3 - slot.ordinal()] = item;
		inventory.setArmorContents(armor);
	}

	private static boolean isSuitPiece(ItemStack item) {
		return item.getItemMeta() != null && item.getItemMeta().getDisplayName() != null && EquipmentType.valueOfDisplayName(item.getItemMeta().getDisplayName()) != null;
	}

	/**
	 * Takes off the suit piece in a slot, if one is worn, and forgets its selection.
	 */
	private static void remove(Player player, EnumArmorSlot slot, HashMap<UUID, String> selected) {
		ItemStack worn = get(player.getInventory(), slot);
		if (worn != null && isSuitPiece(worn))
			set(player.getInventory(), slot, null);
		selected.remove(player.getUniqueId());
	}

	public static void removeHelmet(Player player, boolean syncToDatabase) {
		remove(player, EnumArmorSlot.HELMET, EquipmentManager.selectedSuitHelmet());
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedSuitHelmet();
	}

	public static void removeChestplate(Player player, boolean syncToDatabase) {
		remove(player, EnumArmorSlot.CHESTPLATE, EquipmentManager.selectedSuitChestplate());
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedSuitChestplate();
	}

	public static void removeLeggings(Player player, boolean syncToDatabase) {
		remove(player, EnumArmorSlot.LEGGINGS, EquipmentManager.selectedSuitLeggings());
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedSuitLeggings();
	}

	public static void removeBoots(Player player, boolean syncToDatabase) {
		remove(player, EnumArmorSlot.BOOTS, EquipmentManager.selectedSuitBoots());
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedSuitBoots();
	}

	/**
	 * Remove every suit piece from the player.
	 */
	public static void removeEquipment(Player player, boolean syncToDatabase) {
		removeHelmet(player, syncToDatabase);
		removeChestplate(player, syncToDatabase);
		removeLeggings(player, syncToDatabase);
		removeBoots(player, syncToDatabase);
	}

	/**
	 * Sends the player a message as a side effect when returning true.
	 */
	public static boolean isSuitsDisabled(Player player) {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Suits")) {
			player.sendMessage(MessageType.SUIT_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	public static boolean isPurchaseSuitEnabled() {
		return FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Suits") && MainAPI.isPurchaseCosmeticsEnabled();
	}

	/**
	 * A menu item dyed with the colour; it glows when the selected map holds its formatted name.
	 */
	public static ItemStack inventory(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, Color color, int slot, HashMap<UUID, String> selected) {
		return inventory(player, inventory, MainAPI.createItem(displayName, material, materialData), displayName, lore, permissionLore, color, slot, selected);
	}

	/**
	 * The item named, with lore, dyed when it is leather and given a colour, glowing when the
	 * selected map holds its formatted name, set in the slot.
	 */
	public static ItemStack inventory(Player player, Inventory inventory, ItemStack item, String displayName, List<String> lore, List<String> permissionLore, Color color, int slot, HashMap<UUID, String> selected) {
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<>();
		if (lore != null)
			for (String line : lore)
				itemLore.add(ChatUtil.format(line));
		if (permissionLore != null && FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
			for (String line : permissionLore)
				itemLore.add(ChatUtil.format(line));
		itemMeta.setLore(itemLore);
		if (itemMeta instanceof LeatherArmorMeta && color != null)
			((LeatherArmorMeta) itemMeta).setColor(color);
		item.setItemMeta(itemMeta);
		if (selected.containsKey(player.getUniqueId()) && selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName)))
			item = GlowUtil.addGlow(item);
		inventory.setItem(slot, item);
		return item;
	}
}
