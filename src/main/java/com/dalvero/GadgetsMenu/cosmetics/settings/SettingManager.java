/*
 * Builds a 54-slot settings menu and toggles two per-player flags from clicks in it. An icon for
 * each registered SettingType goes in the upper row. Below it, at slots 29 and 33, go "Enabled" or
 * "Disabled" toggle items showing the current cooldown-bypass and self-morph-view flags, and slot
 * 49 holds an optional back button. The click handler flips the matching flag on the player
 * manager and then calls openSettingsMenu again, so the menu is redrawn from the new state.
 */
package com.dalvero.GadgetsMenu.cosmetics.settings;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class SettingManager implements Listener {
	/**
	 * Holds two entries, one per SettingType; a third registered SettingType would overflow this
	 * array, and the catch below would abort opening the menu.
	 */
	private static int[] INVENTORY_SLOTS = new int[]{20, 24};
	/**
	 * Slot 29 is the cooldown-bypass toggle and slot 33 the self-morph toggle; the click handler
	 * hardcodes these same numbers.
	 */
	private static int[] TOGGLE_SLOTS = new int[]{29, 33};

	public static void openSettingsMenu(Player p){
		FileManager m = FileManager.getMessagesFile();
		Inventory invSettings = Bukkit.createInventory(null, 54, ChatUtil.format(m.getString("GUI-Menus.Settings Menu.GUI-Name")));
		int slotsIndex = 0;
		int toggleIndex = 0;
		// Iterates 1-based and reads index i - 1, so the first registered SettingType goes in slot
		// 20 and the second in 24.
		for(int i = 1; i <= SettingType.values().size(); i++) {
			try{
				SettingType settings = SettingType.values().get(i - 1);
				MainAPI.inventory(invSettings, settings.getDisplayName(), settings.getMaterialID(), settings.getMaterialData(), settings.getLore(), INVENTORY_SLOTS[slotsIndex++]);
			}catch(Exception Ex){
				Ex.printStackTrace();
				p.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}

		// Players without the bypass permission get a fixed "&cNo Permission!" item in slot 29; it
		// matches no toggle branch in the handler as long as the configured Enabled and Disabled
		// names differ from it.
		if(p.hasPermission("gadgetsmenu.cooldown.bypass")) {
			if(GadgetsMenu.getPlayerManager(p).isBypassCooldown()){
				MainAPI.inventory(invSettings, m.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getData(), m.getStringList("GUI-Menus.Settings Menu.Items.Enabled.Lore"), TOGGLE_SLOTS[toggleIndex++]);
			}else{
				MainAPI.inventory(invSettings, m.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getData(), m.getStringList("GUI-Menus.Settings Menu.Items.Disabled.Lore"), TOGGLE_SLOTS[toggleIndex++]);
			}
		}else {
			MainAPI.inventory(invSettings, "&cNo Permission!", 160, 15, null, TOGGLE_SLOTS[toggleIndex++]);
		}
		// The self-morph toggle is shown for every player regardless of permission.
		if(GadgetsMenu.getPlayerManager(p).canSeeSelfMorph()){
			MainAPI.inventory(invSettings, m.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getData(), m.getStringList("GUI-Menus.Settings Menu.Items.Enabled.Lore"), TOGGLE_SLOTS[toggleIndex++]);
		}else{
			MainAPI.inventory(invSettings, m.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getData(), m.getStringList("GUI-Menus.Settings Menu.Items.Disabled.Lore"), TOGGLE_SLOTS[toggleIndex++]);
		}
		// The back button is placed only when Items.Go Back.Show is true.
		if(m.getBoolean("Items.Go Back.Show")){
			MainAPI.inventory(invSettings, m.getString("Items.Go Back.Name"), new GMaterial(m.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(m.getString("Items.Go Back.Material")).getData(), m.getStringList("Items.Go Back.Lore"), 49);
		}
		p.openInventory(invSettings);
	}
	@EventHandler
	public void onInvClickSettings(InventoryClickEvent e) {
		FileManager m = FileManager.getMessagesFile();
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equals(ChatUtil.format(m.getString("GUI-Menus.Settings Menu.GUI-Name")))){
			// A same-titled inventory that is not a 54-slot chest is left alone, without
			// cancelling the click.
			if(e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST) return;
			if(!MainAPI.isWorldEnabled(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			// Items without a display name can never match a button, so the click is just blocked.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}
			if(!e.getClickedInventory().getName().equals(ChatUtil.format(m.getString("GUI-Menus.Settings Menu.GUI-Name")))){
				e.setCancelled(true);
				return;
			}
			// Shift and number-key clicks are blocked and the client view resynced, since they
			// would move items in or out of the menu.
			if(e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT || e.getClick() == ClickType.NUMBER_KEY || e.getClick() == ClickType.UNKNOWN){
				e.setCancelled(true);
				p.updateInventory();
				return;
			}
			// The back button is matched by name and material only, not by slot; the main menu
			// opens before the configured commands run.
			if(MainAPI.getCurrentItem(e, m.getString("Items.Go Back.Name"), new GMaterial(m.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(m.getString("Items.Go Back.Material")).getData())){
				MainMenuManager.openMainMenu(p);
				if(m.getBoolean("Items.Go Back.Execute-Commands.Enabled")){
					MainAPI.executeCommands(m.getStringList("Items.Go Back.Execute-Commands.Commands"), p);
				}
				e.setCancelled(true);
				return;
			}
			// An "Enabled" item means the flag is currently on, so clicking it switches the flag
			// off; the "Disabled" branches below switch it on.
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getData(), 29)){
				GadgetsMenu.getPlayerManager(p).setBypassCooldown(false);
				openSettingsMenu(p);
			}
			// These four checks are not chained with else, but each pairs a distinct name with a
			// distinct slot, so with distinct Enabled and Disabled names at most one matches a
			// click.
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Enabled.Material")).getData(), 33)){
				GadgetsMenu.getPlayerManager(p).setSelfMorph(false);
				openSettingsMenu(p);
			}
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getData(), 29)){
				GadgetsMenu.getPlayerManager(p).setBypassCooldown(true);
				openSettingsMenu(p);
			}
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Settings Menu.Items.Disabled.Material")).getData(), 33)){
				GadgetsMenu.getPlayerManager(p).setSelfMorph(true);
				openSettingsMenu(p);
			}
			// Every click that reaches here, toggles included, is cancelled so nothing is taken
			// from the menu.
			e.setCancelled(true);
			return;
		}
	}
}
