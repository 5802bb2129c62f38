package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.nms.interfaces.Potion;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.GlowUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class MainAPI {

	private static String prefix = null;
	public static String getPrefix() {
		// The prefix is read and formatted once, on first use. Nothing here resets it, so later
		// edits to the config are not picked up.
		if(prefix == null)
			prefix = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Prefix"));
		return prefix;
	}

	/*
	 * @param player - Player to close inventory.
	 * Close inventory if no permission.
	 */
	public static void shouldCloseInventoryIfNoPermission(Player player) {
		// The inventory is closed only when the config asks for it. When it does not, the menu
		// stays open.
		if(FileManager.getConfigFile().getBoolean("Close GUI Menu After Select.No Permission"))
			player.closeInventory();
	}

	/*
	 * @return true if should close inventory after select.
	 * Check if should close inventory after select.
	 */
	public static boolean shouldCloseInventoryAfterSelect() {
		if(FileManager.getConfigFile().getBoolean("Close GUI Menu After Select.Select"))
			return true;
		return false;
	}

	/*
	 * @return file, mysql, vault, playerpoints or coinsapi.
	 * Method to get the plugin the server is using to store mystery dust.
	 */
	public static String getMysteryDustStorage() {
		// Matching ignores case and the result is always lower case. For example, "MySQL" gives
		// "mysql", and an unlisted value such as "redis" gives "file".
		if(FileManager.getConfigFile().getString("Purchase System.Storage").equalsIgnoreCase("file"))
			return "file";
		else if(FileManager.getConfigFile().getString("Purchase System.Storage").equalsIgnoreCase("mysql"))
			return "mysql";
		else if(FileManager.getConfigFile().getString("Purchase System.Storage").equalsIgnoreCase("vault"))
			return "vault";
		else if(FileManager.getConfigFile().getString("Purchase System.Storage").equalsIgnoreCase("playerpoints"))
			return "playerpoints";
		else if(FileManager.getConfigFile().getString("Purchase System.Storage").equalsIgnoreCase("coinsapi"))
			return "coinsapi";
		return "file";
	}

	/*
	 * @return true if database is enabled.
	 * Check if database is enabled in config.
	 */
	public static boolean isDatabaseEnabled() {
		if(FileManager.getConfigFile().getBoolean("Player-Data.Database"))
			return true;
		return false;
	}

	/*
	 * @param player - Get player to remove cosmetics.
	 * @param removeDataFromDatabase - true=remove data from database, false=don't remove
	 * Method to unequip activated cosmetics.
	 */
	public static void removeActivatedCosmetics(Player player, boolean removeDataFromDatabase) {
		// Every category gets the same database flag. Morphs are only removed when LibsDisguises
		// is hooked.
		HatAPI.removeHat(player, removeDataFromDatabase);
		ParticleAPI.removeParticle(player, removeDataFromDatabase);
		SuitAPI.removeEquipment(player, removeDataFromDatabase);
		GadgetAPI.removeGadget(player, removeDataFromDatabase);
		PetAPI.removePet(player, removeDataFromDatabase);
		if(MorphAPI.isLibDisguisesHooked())
			MorphAPI.removeMorph(player, removeDataFromDatabase);
		BannerAPI.removeBanner(player, removeDataFromDatabase);
		EmoteAPI.removeEmote(player, removeDataFromDatabase);
		CloakAPI.removeCloak(player, removeDataFromDatabase);
	}

	/*
	 * @param p - Get player to remove cosmetics.
	 * Remove cosmetics if the category is disabled.
	 */
	public static void removeDisabledCosmetics(Player p) {
		// Disabled categories always have their stored data removed as well (true), unlike
		// removeActivatedCosmetics, where the caller decides.
		if(!HatAPI.isHatsEnabled()) {
			HatAPI.removeHat(p, true);
		}
		if(!ParticleAPI.isParticlesEnabled()) {
			ParticleAPI.removeParticle(p, true);
		}
		if(!Category.SUITS.isEnabled()) {
			SuitAPI.removeEquipment(p, true);
		}
		if(!GadgetAPI.isGadgetsEnabled()) {
			GadgetAPI.removeGadget(p, true);
		}
		if(!PetAPI.isPetsEnabled()) {
			PetAPI.removePet(p, true);
		}
		if(!MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
			MorphAPI.removeMorph(p, true);
		}
		if(!BannerAPI.isBannersEnabled()) {
			BannerAPI.removeBanner(p, true);
		}
		if(!EmoteAPI.isEmotesEnabled()) {
			EmoteAPI.removeEmote(p, true);
		}
		if(!CloakAPI.isCloaksEnabled()) {
			CloakAPI.removeCloak(p, true);
		}
	}

	/*
	 * @param player - Player to give menu item.
	 * @param Slot - Slot in the inventory that the item should be placed.
	 * Method to give menu item to the player.
	 */
	public static void giveMenuItem(Player player, int Slot) {
		// Nothing is given unless the config enables it and the player's world is enabled. No
		// message is sent for a disabled world.
		if(FileManager.getConfigFile().getBoolean("Menu Item.Give Item")) {
			if(isWorldEnabled(player, false)) {
				GMaterial GMat = new GMaterial(FileManager.getConfigFile().getString("Menu Item.Material"));
				// The data value is cast to byte here, so it must lie in 0 to 127; 130, for
				// example, becomes -126.
				ItemStack item =  new ItemStack(GMat.getMaterial(), 1, (byte) GMat.getData());
				ItemMeta itemMeta = item.getItemMeta();

				itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name")));
				if(FileManager.getConfigFile().getStringList("Menu Item.Lore") != null) {
					ArrayList<String> itemLore = new ArrayList<>();
					for(String s : FileManager.getConfigFile().getStringList("Menu Item.Lore")) {
						// Placeholders are filled with the player's dust and box counts at the
						// moment the item is given. Nothing here refreshes them afterwards.
						itemLore.add(ChatUtil.format(s.replace("{MYSTERY_DUST}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryDust()))
								.replace("{MYSTERY_BOXES}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryBoxes()))));
					}
					itemMeta.setLore(itemLore);
				}

				// On 1.9 and later, ids 438 and 441 are switched to the splash and lingering
				// potion types and their damage is reset to 0. The potion kind then comes from
				// getPotionFromID below, not from the damage value. Id 373 keeps its type and only
				// goes through that later step.
				if((GMat.getMaterialId() == 373 || GMat.getMaterialId() == 438 || GMat.getMaterialId() == 441) && VersionManager.is1_9OrAbove()) {
					if(GMat.getMaterialId() == 438) {
						item.setType(Material.SPLASH_POTION);
						item.setDurability((short) 0);
					}else if(GMat.getMaterialId() == 441) {
						item.setType(Material.LINGERING_POTION);
						item.setDurability((short) 0);
					}
				}

				// Meta is set after any type change and before the spawn egg and potion steps.
				// Those steps receive this stack and replace it with the one they return, so the
				// name and lore must already be on it.
				item.setItemMeta(itemMeta);

				if(GMat.getMaterialId() == 383 && VersionManager.is1_9OrAbove()) {
					// On 1.9 and later the data value is read as an entity type id, and its name
					// is passed to the NMS spawn egg builder. On older versions the raw id and
					// data stay as they are.
					item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(GMat.getData()).getName());
				}
				if((GMat.getMaterialId() == 373 || GMat.getMaterialId() == 438 || GMat.getMaterialId() == 441) && VersionManager.is1_9OrAbove()) {
					item = Potion.getPotionFromID(item, GMat.getMaterialId(), GMat.getData());
				}

				// Any item other than the menu item is dropped at the player's feet before the slot
				// is cleared, not overwritten. A menu item already in the slot, told apart by its
				// display name, is replaced by the set below without being dropped.
				if(player.getInventory().getItem(Slot) != null) {
					if(!(player.getInventory().getItem(Slot).hasItemMeta() && player.getInventory().getItem(Slot).getItemMeta().hasDisplayName()
							&& player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(itemMeta.getDisplayName())))) {
						player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(Slot).clone());
						player.getInventory().setItem(Slot, null);
						player.updateInventory();
					}
				}
				player.getInventory().setItem(Slot, item);
			}
		}
	}

	/*
	 * @param player - Player to remove menu item.
	 * Method to remove menu item from the player.
	 */
	public static void removeMenuItem(Player player) {

		int Slot = FileManager.getConfigFile().getInt("Menu Item.Slot");
		// The configured slot is cleared first, then every slot is scanned, so copies moved
		// elsewhere are removed too. Matching is by display name alone, whatever the material.
		if(player.getInventory().getItem(Slot) != null) {
			if(player.getInventory().getItem(Slot).hasItemMeta()) {
				if(player.getInventory().getItem(Slot).getItemMeta().hasDisplayName()) {
					if(player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name")))) {
						player.getInventory().setItem(Slot, null);
					}
				}
			}
		}

		// contains() on the configured material only gates the scan. If no item of that material
		// is present, a same-named item of another material stays.
		if(player.getInventory().contains(new GMaterial(FileManager.getConfigFile().getString("Menu Item.Material")).getMaterial())) {
			for(int i=0;i<player.getInventory().getSize();i++) {
				ItemStack itemStack = player.getInventory().getItem(i);
				if(itemStack != null) {
					if(itemStack.hasItemMeta()) {
						if(itemStack.getItemMeta().hasDisplayName()) {
							if(itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name")))) {
								player.getInventory().setItem(i, null);
							}
						}
					}
				}
			}
		}
		player.updateInventory();
	}

	/*
	 * @param player - Player to give item.
	 * @param inventory - Inventory to add item.
	 * @param slot - Slot in the inventory that the item should be placed.
	 * @return item that is added.
	 * Method to give Main Menu Button item in inventory.
	 */
	public static ItemStack mainMenuButton(Player player, Inventory inventory, int slot) {
		GMaterial GMat = new GMaterial(FileManager.getMessagesFile().getString("Items.MainMenu Button.Material"));
		ItemStack itemstack = new ItemStack(GMat.getMaterial(), 1, (short)GMat.getData());
		ItemMeta itemMeta = itemstack.getItemMeta();

		itemMeta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.MainMenu Button.Name")));
		if(FileManager.getMessagesFile().getStringList("Items.MainMenu Button.Lore") != null) {
			ArrayList<String> itemLore = new ArrayList<>();
			for(String s : FileManager.getMessagesFile().getStringList("Items.MainMenu Button.Lore")) {
				itemLore.add(ChatUtil.format(s.replace("{MYSTERY_DUST}",
						String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryDust())).replace("{MYSTERY_BOXES}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryBoxes()))));
			}
			itemMeta.setLore(itemLore);
		}

		// This uses the same potion and spawn egg steps, and order, as giveMenuItem.
		if((GMat.getMaterialId() == 373 || GMat.getMaterialId() == 438 || GMat.getMaterialId() == 441) && VersionManager.is1_9OrAbove()) {
			if(GMat.getMaterialId() == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(GMat.getMaterialId() == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}

		itemstack.setItemMeta(itemMeta);

		if(GMat.getMaterialId() == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(GMat.getData()).getName());
		}

		if((GMat.getMaterialId() == 373 || GMat.getMaterialId() == 438 || GMat.getMaterialId() == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, GMat.getMaterialId(), GMat.getData());
		}

		inventory.setItem(slot, itemstack);
		return itemstack;
	}

	/*
	 * @param inventory - Inventory to add item.
	 * @param displayName - ItemStack name.
	 * @param material - Material ID
	 * @param materialData - Material Data
	 * @param lore - ItemStack lore.
	 * @param slot - Slot in the inventory.
	 * @return item that is added.
	 */
	public static ItemStack inventory(Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot) {
		// material is a numeric id. Material.getMaterial returns null for an id it does not know.
		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		itemMeta.setDisplayName(ChatUtil.format(displayName));
		if(lore != null) {
			ArrayList<String> itemLore = new ArrayList<>();
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
			itemMeta.setLore(itemLore);
		}

		// This uses the same potion and spawn egg steps as giveMenuItem, and in the same order.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(material == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}

		itemstack.setItemMeta(itemMeta);

		if(material == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, material, materialData);
		}
		inventory.setItem(slot, itemstack);
		return itemstack;
	}

	/*
	 * @param inventory - Inventory to add item.
	 * @param displayName - ItemStack name.
	 * @param material - ItemStack material ID
	 * @param materialData - ItemStack material data
	 * @param lore - ItemStack lore.
	 * @param permissionLore - ItemStack permission lore.
	 * @param slot - Slot in the inventory.
	 * @return item that is added.
	 */
	public static ItemStack inventory(Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		itemMeta.setDisplayName(ChatUtil.format(displayName));

		ArrayList<String> itemLore = new ArrayList<>();
		if(lore != null) {
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
		// Permission lines are added only when "Permission.Show in Lore" is on. They go after the
		// plain lore, and a null list adds nothing.
		if(permissionLore != null) {
			if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
				for(String s : permissionLore) {
					itemLore.add(ChatUtil.format(s));
				}
		}
		if(lore != null || permissionLore != null)
			itemMeta.setLore(itemLore);


		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(material == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}

		itemstack.setItemMeta(itemMeta);

		if(material == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, material, materialData);
		}

		inventory.setItem(slot, itemstack);

		return itemstack;
	}

	/*
	 * @param inventory - Inventory to add item.
	 * @param displayName - ItemStack name.
	 * @param material - ItemStack material (Material.getMaterial(material))
	 * @param materialData - ItemStack material's data (EntityType.fromId(materialData).getName())
	 * @param lore - ItemStack lore.
	 * @param permissionLore - ItemStack permission lore.
	 * @param mysteryDustLore - ItemStack Mystery Dust Lore.
	 * @param MysteryDust - Price of cosmetics.
	 * @param slot - Slot in the inventory.
	 * @return item that is added.
	 */
	public static ItemStack inventory(Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, List<String> mysteryDustLore, int MysteryDust, int slot) {

		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		itemMeta.setDisplayName(ChatUtil.format(displayName));

		ArrayList<String> itemLore = new ArrayList<>();

		if(lore != null) {
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
		// Permission lines are added only when "Permission.Show in Lore" is on, and always after
		// the plain lore.
		if(permissionLore != null) {
			if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
				for(String s : permissionLore) {
					itemLore.add(ChatUtil.format(s));
				}
		}
		if(mysteryDustLore != null) {
			for(String s : mysteryDustLore) {
				// Formatting runs before {MYSTERY_DUST} is replaced, so the price goes in as plain
				// digits. A price of 250 turns "Cost: {MYSTERY_DUST}" into "Cost: 250".
				itemLore.add(ChatUtil.format(s).replace("{MYSTERY_DUST}", MysteryDust+""));
			}
		}
		// Lore is set only if at least one list was given; otherwise the item has none.
		if(lore != null || permissionLore != null || mysteryDustLore != null)
			itemMeta.setLore(itemLore);


		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(material == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}

		itemstack.setItemMeta(itemMeta);


		if(material == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, material, materialData);
		}

		inventory.setItem(slot, itemstack);
		return itemstack;
	}

	/*
	 * @param p - Player the item is shown to.
	 * @param inventory - Inventory to add item.
	 * @param displayName - ItemStack name.
	 * @param material - ItemStack material (Material.getMaterial(material))
	 * @param materialData - ItemStack material's data (EntityType.fromId(materialData).getName())
	 * @param lore - ItemStack lore.
	 * @param permissionLore - ItemStack permission lore.
	 * @param slot - Slot in the inventory.
	 * @param selected - Selected item names per player; the matching item glows.
	 * @return item that is added.
	 */
	public static ItemStack inventoryAddGlow(Player p, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID, String> selected) {

		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		itemMeta.setDisplayName(ChatUtil.format(displayName));

		ArrayList<String> itemLore = new ArrayList<>();

		if(lore != null) {
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}

		if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
			if(permissionLore != null)
				for(String s : permissionLore) {
					itemLore.add(ChatUtil.format(s));
				}

		// Lore is set here only if either list was given. The status lines below set it again
		// whenever their Show in Lore option is on.
		if(lore != null || permissionLore != null)
			itemMeta.setLore(itemLore);

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(material == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}

		itemstack.setItemMeta(itemMeta);

		// Glow and the selected lore apply only when the value stored for this player's UUID
		// equals the display name after ChatUtil.format, not the raw name passed in.
		if(selected.containsKey(p.getUniqueId()) && selected.get(p.getUniqueId()).equals(ChatUtil.format(displayName))) {
			if(FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				// Status lines are appended to the same list that already holds the lore and
				// permission lines, so they always come last.
				for(String message : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
					itemLore.add(ChatUtil.format(message));
				}
				itemMeta.setLore(itemLore);
				itemstack.setItemMeta(itemMeta);
			}
			itemstack = GlowUtil.addGlow(itemstack);
		}else {
			if(FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				for(String message : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
					itemLore.add(ChatUtil.format(message));
				}
				itemMeta.setLore(itemLore);
				itemstack.setItemMeta(itemMeta);
			}
		}

		if(material == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, material, materialData);
		}

		inventory.setItem(slot, itemstack);
		return itemstack;
	}

	/*
	 * @param material - Material ID
	 * @param materialData - Material Data
	 * @param lore - ItemStack lore.
	 * @param pagesLore - Lore for pages.
	 * @return arraylist of lore for the item.
	 */
	public static List<String> addLore(int material, int materialData, List<String> lore, String pagesLore) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		ArrayList<String> itemLore = new ArrayList<>();

		// pagesLore goes first and, unlike the other lines, is not formatted. lore must not be
		// null here.
		itemLore.add(0, pagesLore);
		for(String s : lore) {
			itemLore.add(ChatUtil.format(s));
		}
		itemMeta.setLore(itemLore);
		itemstack.setItemMeta(itemMeta);
		// Only the formatted list is returned, and callers apply it to their own item.
		return itemLore;
	}

	/*
	 * @param material - Material ID
	 * @param materialData - Material Data
	 * @param lore - ItemStack lore.
	 * @return arraylist of lore for the item.
	 */
	public static List<String> addLore(int material, int materialData, List<String> lore) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();

		ArrayList<String> itemLore = new ArrayList<>();


		// Null lore returns an empty list.
		if(lore != null) {
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
			itemMeta.setLore(itemLore);
		}
		itemstack.setItemMeta(itemMeta);
		return itemLore;
	}

	/*
	 * @param itemstack - Itemstack.
	 * @param lore - ItemStack lore.
	 * @return arraylist of lore for the item.
	 */
	public static List<String> addLore(ItemStack itemstack, List<String> lore) {
		// This works on a copy, so the passed stack is not changed. Null lore returns an empty
		// list.
		ItemStack item = new ItemStack(itemstack);
		ItemMeta itemMeta = item.getItemMeta();

		ArrayList<String> itemLore = new ArrayList<>();


		if(lore != null) {
			for(String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
			itemMeta.setLore(itemLore);
		}
		item.setItemMeta(itemMeta);
		return itemLore;
	}

	/*
	 * @param displayName - ItemStack Name.
	 * @param material - Material ID
	 * @param materialData - Material Data
	 * @return item that is created.
	 */
	public static ItemStack createItem(String displayName, int material, int materialData) {
		ItemStack itemstack = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		ItemMeta itemMeta = itemstack.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		// The steps match the inventory overloads, but the item is only returned and not placed
		// anywhere.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				itemstack.setType(Material.SPLASH_POTION);
				itemstack.setDurability((short) 0);
			}else if(material == 441) {
				itemstack.setType(Material.LINGERING_POTION);
				itemstack.setDurability((short) 0);
			}
		}
		itemstack.setItemMeta(itemMeta);

		if(material == 383 && VersionManager.is1_9OrAbove()) {
			itemstack = GadgetsMenu.getNMSManager().spawnEgg(itemstack, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			itemstack = Potion.getPotionFromID(itemstack, material, materialData);
		}

		return itemstack;
	}

	/*
	 * @param loc - Location to fireworks to appear.
	 * @param type - Firework Effect type.
	 * @param flicker - true or false
	 * @param trail - true or false
	 * @param color - List of Colors.
	 * @param colorFade - List of Colors.
	 * Spawns a firework at the location and detonates it two ticks later.
	 */
	public static void displayFirework(Location loc, FireworkEffect.Type type, boolean flicker, boolean trail, List<Color> color, List<Color> colorFade) {
		// The location must have a world.
		final Firework fw = loc.getWorld().spawn(loc, Firework.class);
		FireworkMeta fwm = fw.getFireworkMeta();
		FireworkEffect effect = FireworkEffect.builder().with(type).flicker(flicker).trail(trail).withColor(color).withFade(colorFade).build();
		fwm.addEffect(effect);
		fw.setFireworkMeta(fwm);
		// Detonating two ticks after spawning, about 0.1 s at 20 ticks per second, makes the burst
		// appear at the spawn point rather than after the rocket's flight.
		new BukkitRunnable() {
			public void run() {
				fw.detonate();
			}
		}.runTaskLater(GadgetsMenu.getInstance(), 2);
	}

	/*
	 * @param loc - Location to play the effect.
	 * Plays the record effect at the location; material and times are not used.
	 */
	public static void playEffect(Location loc, Material material, int times) {
		loc.getWorld().playEffect(loc, Effect.RECORD_PLAY, 2257);
	}

	/*
	 * @param e - Inventory click.
	 * @param displayName - ItemStack name.
	 * @param material - Material ID.
	 * @param materialData - Material Data.
	 * @param slot - Current item's slot.
	 * @return true if the item in the slot is the same as the parameter
	 */
	public static boolean getCurrentItem(InventoryClickEvent e, String displayName, int material, int materialData, int slot) {
		// The clicked item must be non-null and carry a display name. Name, numeric type id,
		// damage and slot must all match.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(displayName))) {
			if(e.getCurrentItem().getTypeId() == material) {
				if(e.getCurrentItem().getDurability() == materialData) {
					// getSlot is the index within whichever inventory was clicked, so slot 0 of
					// the menu and slot 0 of the player's own inventory both pass.
					if(e.getSlot() == slot) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/*
	 * @param e - Inventory click.
	 * @param displayName - ItemStack name.
	 * @param material - Material ID.
	 * @param materialData - Material Data.
	 * @return true if the item in the slot is the same as the parameter
	 */
	public static boolean getCurrentItem(InventoryClickEvent e, String displayName, int material, int materialData) {
		if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(displayName))) {
			if(e.getCurrentItem().getTypeId() == material) {
				if(e.getCurrentItem().getDurability() == materialData) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * @param e - Inventory click.
	 * @param displayName - ItemStack name.
	 * @param slot - Current item's slot.
	 * @return true if the item in the slot is the same as the parameter
	 */
	public static boolean getCurrentItem(InventoryClickEvent e, String displayName, int slot) {
		// This matches by prefix, so a button named "Next" also matches a clicked item named "Next
		// Page 2". The slot check stops look-alike items in other slots from matching.
		if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith(ChatUtil.format(displayName))) {
			if(e.getSlot() == slot) {
				return true;
			}
		}
		return false;
	}

	/*
	 * @param e - Inventory click.
	 * @param slot - Current item's slot.
	 * @return true if the item in the slot is the same as the parameter
	 */
	public static boolean getCurrentSlot(InventoryClickEvent e, int slot) {
		if(e.getSlot() == slot) {
			return true;
		}
		return false;
	}

	/*
	 * @param player - Player whose world is checked.
	 * @return true if player is in a world affected by GadgetsMenu.
	 */
	public static boolean isWorldEnabled(Player player, boolean sendMessage) {
		String world = player.getWorld().getName();
		List<String> worlds = FileManager.getConfigFile().getStringList("Enabled Worlds");
		try {
			// The match is exact and case-sensitive, so listing "world" does not enable
			// "world_nether". A missing list reads as empty, so every world is then disabled.
			if(worlds.contains(world))
				return true;

			if(sendMessage)
				player.sendMessage(MessageType.WORLD_DISABLED.getFormatMessage());
			return false;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/*
	 * @param world - Get world.
	 * @return true if the world is affected by GadgetsMenu.
	 */
	public static boolean isWorldEnabled(World world, boolean sendMessage) {
		// This uses the same rule as the Player overload. sendMessage is ignored here, so no one
		// is told.
		String w = world.getName();
		List<String> worlds = FileManager.getConfigFile().getStringList("Enabled Worlds");
		try {
			if(worlds.contains(w))
				return true;

			return false;
		}catch(Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/*
	 * @param player - Player to send message.
	 * @return true if purchasing is disabled; the player is told so.
	 */
	public static boolean isPurchaseCosmeticsDisabled(Player player) {
		// The player is told whenever the system is off, so callers should not send their own
		// message.
		if(!FileManager.getConfigFile().getBoolean("Purchase System.Enabled")) {
			player.sendMessage(MessageType.PURCHASE_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	/*
	 * @return true if the purchase system is enabled.
	 */
	public static boolean isPurchaseCosmeticsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled"))
			return true;
		return false;
	}

	/*
	 * @param p - Check player.
	 * @param permissionCheck - Permission to check.
	 * @return true if the player has no permission.
	 */
	public static boolean noPermission(Player p, String permissionCheck, boolean sendMessage) {
		if(!p.hasPermission(permissionCheck)) {
			if(sendMessage)
				p.sendMessage(MessageType.NO_PERMISSION.getFormatMessage().replace("{PERMISSION}", permissionCheck));
			return true;
		}
		return false;
	}

	/*
	 * @param fC - File.
	 * @param path - Section name
	 * Method to get all keys in the configuration section.
	 */
	public static Set<String> getKeys(FileManager fC, String path) {
		// This returns direct child keys only. The section must exist, because a missing path
		// yields null here.
		return fC.getConfigurationSection(path).getKeys(false);
	}

	/*
	 * @param fC - FileManager to get location.
	 * @param path - Get location in config.
	 * @return location.
	 */
	public static Location getLocation(FileManager fC, String path) {
		// If the named world is not loaded, the Location gets a null world. Yaw and pitch are not
		// read, so they come back as 0.
		return new Location(Bukkit.getServer().getWorld(fC.getString(path + ".world")),
				fC.getDouble(path + ".x"),
				fC.getDouble(path + ".y"),
				fC.getDouble(path + ".z"));
	}

	/*
	 * @param loc - Location to save in config.
	 * @param fC - Save location to section.
	 * Method to save location of block to config.
	 */
	public static void saveLocation(Location loc, ConfigurationSection fC) {
		// These are the four keys getLocation reads. Yaw and pitch are not kept.
		fC.set("world", loc.getWorld().getName());
		fC.set("x", loc.getX());
		fC.set("y", loc.getY());
		fC.set("z", loc.getZ());
	}

    /*
    * @param commands - Commands to execute.
	* @param player - Player whose name replaces {PLAYER}.
    */
    public static void executeCommands(List<String> commands, Player player) {
		for(String cmd : commands) {
			// Commands run from the console in list order, so the player's own permissions do not
			// matter. {PLAYER} is replaced after formatting, so the name is inserted unchanged. An
			// empty list does nothing.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), ChatUtil.format(cmd).replace("{PLAYER}", player.getName()));
		}
    }
}
