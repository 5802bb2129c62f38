package com.dalvero.GadgetsMenu.cosmetics.suits;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;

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

	private static int[] INVENTORY_SLOTS_21 = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 32, 33, 34};

	public static void openSuitsMenu(Player player) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Inventory invSuits = Bukkit.createInventory(null, 54, Category.SUITS.getGUIName());
		int i = 0;
		for (SuitType suit : SuitType.values())
			if (suit.isEnabled() && i < INVENTORY_SLOTS_21.length)
				MainAPI.inventory(invSuits, suit.getDisplayName(), suit.getMaterialID(), suit.getMaterialData(), suit.getLore(), INVENTORY_SLOTS_21[i++]);
		if (messagesFile.getBoolean("Items.Go Back.Show"))
			MainAPI.inventory(invSuits, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData(), messagesFile.getStringList("Items.Go Back.Lore"), 39);
		if (messagesFile.getBoolean("Reset Button.Reset Suit.Show"))
			MainAPI.inventory(invSuits, messagesFile.getString("Reset Button.Reset Suit.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getData(), messagesFile.getStringList("Reset Button.Reset Suit.Lore"), 40);
		if (messagesFile.getBoolean("Items.MainMenu Button.Show"))
			MainAPI.mainMenuButton(player, invSuits, 49);
		player.openInventory(invSuits);
	}

	@EventHandler
	public void onInvClickSuits(InventoryClickEvent e) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();
		if (!e.getInventory().getName().equals(Category.SUITS.getGUIName()) || e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST)
			return;
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null
				|| e.getClickedInventory() != e.getInventory())
			return;
		if (SuitAPI.isSuitsDisabled(player) || !MainAPI.isWorldEnabled(player, true)) {
			player.closeInventory();
			return;
		}
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData())) {
			MainMenuManager.openMainMenu(player);
			if (messagesFile.getBoolean("Items.Go Back.Execute-Commands.Enabled"))
				MainAPI.executeCommands(messagesFile.getStringList("Items.Go Back.Execute-Commands.Commands"), player);
		} else if (name.equals(ChatUtil.format(messagesFile.getString("Reset Button.Reset Suit.Name")))) {
			SuitAPI.removeEquipment(player, true);
			player.sendMessage(MessageType.RESET_SUIT.getFormatMessage());
			if (messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
				SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);
			player.closeInventory();
		} else if (name.equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
			MainMenuManager.openMainMenu(player);
		} else {
			for (SuitType suit : SuitType.values()) {
				if (name.equals(suit.getDisplayName())) {
					EquipmentManager.openSuitEquipmentMenu(player, suit.getName());
					return;
				}
			}
		}
	}
}
