/*
 * Builds the 54-slot main menu and handles its clicks, along with the menu item that opens it and
 * the buttons shared by category menus. Menus are recognised by their configured title and buttons
 * by their formatted display names, so config and messages text decide what a click means.
 * openMainMenu is reached from the menu item, Go Back and the main menu button; category menus
 * call addMenuButtons to place those buttons and clickMenuButtons from their own click handlers.
 */
package com.dalvero.GadgetsMenu.cosmetics.mainmenu;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.PetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.settings.SettingManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitManager;
import com.dalvero.GadgetsMenu.menu.menus.Menu;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.EnumItem;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * The main menu, opened with the menu item: a button for each category that has a menu, Settings
 * and Reset Cosmetics.
 */
public class MainMenuManager implements Listener {

	/**
	 * The three arrays are parallel: index i gives a category, its slot and its material, so
	 * Gadgets goes to slot 14 as 401:0; keep them the same length and order.
	 */
	private static final Category[] CATEGORIES = {Category.HATS, Category.SUITS, Category.GADGETS, Category.PETS};
	private static final int[] CATEGORY_SLOTS = {10, 12, 14, 16};
	private static final String[] CATEGORY_MATERIALS = {"397:3", "299:0", "401:0", "383:90"};

	public static void openMainMenu(Player player) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Inventory invMainMenu = Bukkit.createInventory(null, 54, ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")));
		// A disabled category leaves its slot empty rather than shifting later buttons.
		for (int i = 0; i < CATEGORIES.length; i++) {
			if (CATEGORIES[i].isEnabled()) {
				GMaterial material = new GMaterial(CATEGORY_MATERIALS[i]);
				MainAPI.inventory(invMainMenu, CATEGORIES[i].getGUIName(), material.getMaterialId(), material.getData(), null, CATEGORY_SLOTS[i]);
			}
		}
		// Settings sits at slot 48 and Reset Cosmetics at 50, each only when its Show key is true.
		if (messagesFile.getBoolean("Items.Settings.Show"))
			MainAPI.inventory(invMainMenu, messagesFile.getString("Items.Settings.Name"), new GMaterial(messagesFile.getString("Items.Settings.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Settings.Material")).getData(), messagesFile.getStringList("Items.Settings.Lore"), 48);
		if (messagesFile.getBoolean("Reset Button.Reset Cosmetics.Show"))
			MainAPI.inventory(invMainMenu, messagesFile.getString("Reset Button.Reset Cosmetics.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Cosmetics.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Cosmetics.Material")).getData(), messagesFile.getStringList("Reset Button.Reset Cosmetics.Lore"), 50);
		player.openInventory(invMainMenu);
	}

	/*
	 * @return true if the item is the menu item.
	 */
	private static boolean isMenuItem(ItemStack item) {
		// Each null check must come before the call that follows it; the name is compared after
		// colour formatting, so any item carrying the same text counts as the menu item.
		return item != null && item.getItemMeta() != null && item.getItemMeta().getDisplayName() != null
				&& item.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name")));
	}

	/**
	 * Right-clicking with the menu item opens the main menu.
	 */
	@EventHandler
	public void onUseMenuItem(PlayerInteractEvent e) {
		if ((e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || !isMenuItem(e.getItem()))
			return;
		// Cancelled before the world check, so even where the menu is not allowed the item's own
		// right-click action does not happen.
		e.setCancelled(true);
		if (MainAPI.isWorldEnabled(e.getPlayer(), true))
			openMainMenu(e.getPlayer());
	}

	/**
	 * While "Menu Item.Able to Move" is false the menu item stays where it is.
	 */
	@EventHandler
	public void onMoveMenuItem(InventoryClickEvent e) {
		// A number-key click swaps the clicked slot with hotbar slot getHotbarButton(), so the
		// hotbar item is checked as well; updateInventory resends the player's view after the
		// cancel.
		if (!FileManager.getConfigFile().getBoolean("Menu Item.Able to Move") && (isMenuItem(e.getCurrentItem())
				|| (e.getClick() == ClickType.NUMBER_KEY && isMenuItem(e.getWhoClicked().getInventory().getItem(e.getHotbarButton()))))) {
			e.setCancelled(true);
			((Player) e.getWhoClicked()).updateInventory();
		}
	}

	@EventHandler
	public void onInvClickMainMenu(InventoryClickEvent e) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();
		// The menu is told apart only by title, size 54 and chest type; any other inventory
		// returns here untouched.
		if (!e.getInventory().getName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")))
				|| e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST)
			return;
		// Cancelled before the clicked-inventory check, so clicks in the player's own inventory
		// below the menu are blocked too.
		e.setCancelled(true);
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null
				|| e.getClickedInventory() != e.getInventory())
			return;
		if (!MainAPI.isWorldEnabled(player, true)) {
			player.closeInventory();
			return;
		}
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		// Buttons are matched by display name in this order, so if two configured names are equal
		// the earlier branch wins.
		if (name.equals(Category.HATS.getGUIName()))
			Menu.openMenu(Category.HATS, player);
		else if (name.equals(Category.SUITS.getGUIName()))
			SuitManager.openSuitsMenu(player);
		else if (name.equals(Category.GADGETS.getGUIName()))
			GadgetCategoryManager.openCategoryGadgetsMenu(player);
		else if (name.equals(Category.PETS.getGUIName()))
			PetCategoryManager.openCategoryPetsMenu(player);
		else if (name.equals(ChatUtil.format(messagesFile.getString("Items.Settings.Name"))))
			SettingManager.openSettingsMenu(player);
		else if (name.equals(ChatUtil.format(messagesFile.getString("Reset Button.Reset Cosmetics.Name")))) {
			MainAPI.removeActivatedCosmetics(player, true);
			player.sendMessage(MessageType.RESET_COSMETICS.getFormatMessage());
			if (messagesFile.getBoolean("Reset Button.Reset Cosmetics.Play Sound.Enabled"))
				SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Cosmetics.Play Sound.Sound")).playSound(player, 1, 2);
			player.closeInventory();
		}
	}

	/*
	 * The buttons under a category's menu, as the messages file shows them: Go Back (39), the
	 * category's reset button (40) and the main menu button (49).
	 */
	public static void addMenuButtons(Player player, Inventory inventory, String resetButton) {
		// resetButton is a path prefix in the messages file, such as Reset Button.Reset Cosmetics;
		// its Show, Name, Material and Lore keys are read under it.
		FileManager messagesFile = FileManager.getMessagesFile();
		if (messagesFile.getBoolean("Items.Go Back.Show"))
			MainAPI.inventory(inventory, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData(), messagesFile.getStringList("Items.Go Back.Lore"), EnumItem.GO_BACK.getSlot());
		if (messagesFile.getBoolean(resetButton + ".Show"))
			MainAPI.inventory(inventory, messagesFile.getString(resetButton + ".Name"), new GMaterial(messagesFile.getString(resetButton + ".Material")).getMaterialId(), new GMaterial(messagesFile.getString(resetButton + ".Material")).getData(), messagesFile.getStringList(resetButton + ".Lore"), 40);
		if (messagesFile.getBoolean("Items.MainMenu Button.Show"))
			MainAPI.mainMenuButton(player, inventory, EnumItem.MAIN_MENU_ITEM.getSlot());
	}

	/*
	 * Handles a click on those buttons: back to the main menu, or the reset with its message and
	 * sound.
	 * @return true if the click was on one of them.
	 */
	public static boolean clickMenuButtons(InventoryClickEvent e, String resetButton, Runnable reset, MessageType resetMessage) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();
		// The caller must pass a click whose item has meta and a display name, since this reads it
		// before any check.
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		// Go Back is matched by name and material through MainAPI, while the reset and main menu
		// buttons are matched by formatted name only.
		if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData())) {
			openMainMenu(player);
			// Its commands run after the main menu has been opened.
			if (messagesFile.getBoolean("Items.Go Back.Execute-Commands.Enabled"))
				MainAPI.executeCommands(messagesFile.getStringList("Items.Go Back.Execute-Commands.Commands"), player);
		} else if (name.equals(ChatUtil.format(messagesFile.getString(resetButton + ".Name")))) {
			// reset runs first, then resetMessage is sent; the optional sound comes from the same
			// prefix, for example Reset Button.Reset Cosmetics.Play Sound.Sound.
			reset.run();
			player.sendMessage(resetMessage.getFormatMessage());
			if (messagesFile.getBoolean(resetButton + ".Play Sound.Enabled"))
				SoundEffect.valueOf(messagesFile.getString(resetButton + ".Play Sound.Sound")).playSound(player, 1, 2);
			player.closeInventory();
		} else if (name.equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
			openMainMenu(player);
		} else {
			// Not one of the shared buttons, so the caller handles the click itself.
			return false;
		}
		return true;
	}
}
