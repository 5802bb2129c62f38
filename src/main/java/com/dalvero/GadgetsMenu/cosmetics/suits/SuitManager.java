/*
 * Builds the 54-slot suits menu and handles its clicks. Opening places one button per enabled suit
 * from SuitType.values(), in list order, followed by the shared menu buttons. A click is first
 * offered to MainMenuManager for the reset and navigation buttons. Otherwise the clicked item's
 * display name is compared with each suit's display name, and a match opens that suit's piece menu
 * by name.
 */
package com.dalvero.GadgetsMenu.cosmetics.suits;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * The suits menu: a button for each suit, opening its four pieces.
 */
public class SuitManager implements Listener {

	/**
	 * The inner seven columns of rows two to four of a six-row chest, giving at most 21 suit
	 * buttons.
	 */
	private static int[] INVENTORY_SLOTS_21 = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 32, 33, 34};

	public static void openSuitsMenu(Player player) {
		Inventory invSuits = Bukkit.createInventory(null, 54, Category.SUITS.getGUIName());
		int i = 0;
		// Disabled suits are skipped without using a slot. Past 21 suits, the rest are silently
		// left out.
		for (SuitType suit : SuitType.values())
			if (suit.isEnabled() && i < INVENTORY_SLOTS_21.length)
				MainAPI.inventory(invSuits, suit.getDisplayName(), suit.getMaterialID(), suit.getMaterialData(), suit.getLore(), INVENTORY_SLOTS_21[i++]);
		MainMenuManager.addMenuButtons(player, invSuits, "Reset Button.Reset Suit");
		player.openInventory(invSuits);
	}

	@EventHandler
	public void onInvClickSuits(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		// The title, size 54 and chest type must all match before the event is handled.
		if (!e.getInventory().getName().equals(Category.SUITS.getGUIName()) || e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST)
			return;
		// Cancelling first keeps every item in place, including clicks that are rejected below.
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null
				|| e.getClickedInventory() != e.getInventory())
			return;
		// Closes the menu instead of acting when suits are disabled for the player or the world
		// isn't enabled.
		if (SuitAPI.isSuitsDisabled(player) || !MainAPI.isWorldEnabled(player, true)) {
			player.closeInventory();
			return;
		}
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		// The display name is compared exactly as SuitType returns it, so the button text must
		// equal it. The first matching suit wins.
		if (!MainMenuManager.clickMenuButtons(e, "Reset Button.Reset Suit", () -> SuitAPI.removeEquipment(player, true), MessageType.RESET_SUIT)) {
			for (SuitType suit : SuitType.values()) {
				if (name.equals(suit.getDisplayName())) {
					EquipmentManager.openSuitEquipmentMenu(player, suit.getName());
					return;
				}
			}
		}
	}
}
