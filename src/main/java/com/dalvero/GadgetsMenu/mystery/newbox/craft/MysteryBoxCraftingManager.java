/*
 * Builds and runs a 36-slot menu where a player spends mystery dust to craft mystery boxes of one
 * to five stars. Opening the menu reads each star's name, material, lore and price from the
 * messages file under "GUI-Menus.Craft Mystery Boxes Menu.Items.<n> Star". The click handler then
 * matches the clicked item against those same keys and slots. The menu is recognised only by its
 * formatted title, so the title, the slot table and the config keys must stay in step between
 * opening and clicking.
 */
package com.dalvero.GadgetsMenu.mystery.newbox.craft;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.nms.interfaces.Potion;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MysteryBoxCraftingManager implements Listener {
	
	/**
	 * Star n is placed at INVENTORY_SLOTS[n - 1], so the 3 Star item sits in slot 13. Both the
	 * opening loop and the click loop index this array for n from 1 to 5, so it needs at least
	 * five entries.
	 */
	private static int[] INVENTORY_SLOTS = new int[] {9, 11, 13, 15, 17};
	
	// Mystery Boxes Crafting Menu
	public static void openMysteryBoxCraftingMenu(Player player) {
		FileManager messagesFile = FileManager.getMessagesFile();
		// This formatted title is the only thing the click handler uses to tell this menu apart
		// from other inventories.
		Inventory invCraftMysteryBoxes = Bukkit.createInventory(null, 36, ChatUtil.format(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.GUI-Name")));
		// The material string is parsed twice per star, once for the material id and once for the
		// data value.
		for(int i = 1; i <= 5; i++) {
			inventory(invCraftMysteryBoxes, messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Name"), new GMaterial(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Material")).getMaterialId(), new GMaterial(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Material")).getData(), messagesFile.getStringList("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Lore"), INVENTORY_SLOTS[i - 1], messagesFile.getInt("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Price"));
		}
		player.openInventory(invCraftMysteryBoxes);
	}
	
	/**
	 * Every path through the handler that starts on this menu cancels the event, so no item can be
	 * moved out of or into the menu.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInvClickMysteryBoxCraftingMenu(InventoryClickEvent e) {
		// The cast assumes that whoever clicked is a Player.
		Player player = (Player) e.getWhoClicked();
		FileManager messagesFile = FileManager.getMessagesFile();
		if(e.getInventory().getName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.GUI-Name")))) {
			// A click on an empty slot or on an item with no display name is cancelled before any
			// other check.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}
			// Clicks in the player's own lower inventory are cancelled, because that inventory's
			// title does not start with the menu title.
			if(!e.getClickedInventory().getName().startsWith(ChatUtil.format(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.GUI-Name")))) {
				e.setCancelled(true);
				return;
			}
			// Shift, number-key and unknown clicks are blocked, and updateInventory resyncs the
			// client so no ghost item is left in view.
			if(e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT || e.getClick() == ClickType.NUMBER_KEY || e.getClick() == ClickType.UNKNOWN) {
				e.setCancelled(true);
				player.updateInventory();
				return;
			}
			// If mystery boxes are disabled for the player or the world is not enabled, the sound
			// plays and the menu closes.
			if(!MysteryBoxAPI.isMysteryBoxEnabled(player, true) || !MainAPI.isWorldEnabled(player, true)) {
				SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5F);
				player.closeInventory();
				e.setCancelled(true);
				return;
			}
			for(int i = 1; i <= 5; i++) {
				// The clicked item must match star i's configured name, material id, data value
				// and slot before it counts as a purchase.
				if(MainAPI.getCurrentItem(e, messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Name"), new GMaterial(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Material")).getMaterialId(), new GMaterial(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Material")).getData(), INVENTORY_SLOTS[i - 1])) {
					// Dust must be at least the price, so 50 dust buys a 50-priced box, while 40
					// dust is refused with a message and a sound.
					if(GadgetsMenu.getPlayerManager(player).getMysteryDust() < messagesFile.getInt("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Price")) {
						player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5F);
						e.setCancelled(true);
						return;
					}
					
					// The box of quality i is granted before the dust is taken.
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(MysteryBoxAPI.getQualityByNumber(i), 1);
					GadgetsMenu.getPlayerManager(player).removeMysteryDust(messagesFile.getInt("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Price"));
					// {NAME} in the success message is the star's configured name with its colour
					// codes stripped.
					player.sendMessage(MessageType.CRAFTED_MYSTERY_BOX.getFormatMessage()
							.replace("{NAME}", ChatUtil.stripColor(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.Items." + i + " Star.Name")))
							);
					SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP.playSound(player, 1, 2);
					e.setCancelled(true);
					return;
				}
			}
			// A click on any other named item in the menu is cancelled and does nothing else.
			e.setCancelled(true);
			return;
		}
	}
	
	/**
	 * Builds one menu item from a numeric material id and data value, places it in the given slot
	 * and returns it.
	 */
	private static ItemStack inventory(Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot, int price) {
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
	    ItemMeta itemMeta = item.getItemMeta();
	    itemMeta.setDisplayName(ChatUtil.format(displayName));
	    if(lore != null) {
	    	ArrayList<String> itemLore = new ArrayList<>();
	    	for(String s : lore) {
	    		// {COST} is replaced before colour formatting, so with price 250 the lore line
	    		// "Cost: {COST}" becomes "Cost: 250".
	    		itemLore.add(ChatUtil.format(s.replace("{COST}", String.valueOf(price))));
	    	}
		    itemMeta.setLore(itemLore);
	    }
	    // On 1.9 and above, id 438 becomes a splash potion and 441 a lingering potion, with
	    // durability reset to 0. The data value is applied to the potion later instead, and 373
	    // keeps its type.
	    if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
	    	if(material == 438) {
	    		item.setType(Material.SPLASH_POTION);
	    		item.setDurability((short) 0);
	    	} else if(material == 441) {
	    		item.setType(Material.LINGERING_POTION);
	    		item.setDurability((short) 0);
	    	}
	    }
		// Name and lore are applied here, before the spawn-egg and potion builders, so those
		// builders receive an item that already carries them.
		item.setItemMeta(itemMeta);
		if(material == 383 && VersionManager.is1_9OrAbove()) {
			// For id 383, materialData is read as an entity type id, and that type's name is
			// handed to the NMS spawn-egg builder.
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
		}
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			// The original material id and data value go to the potion builder, which picks the
			// effect and the splash or lingering form.
			item = Potion.getPotionFromID(item, material, materialData);
		}
		inventory.setItem(slot, item);
		return item;
	}

}
