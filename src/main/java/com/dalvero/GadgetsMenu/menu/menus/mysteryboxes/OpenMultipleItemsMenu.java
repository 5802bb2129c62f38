package com.dalvero.GadgetsMenu.menu.menus.mysteryboxes;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.mysteryboxes.MysteryBoxesLoot;
import com.dalvero.GadgetsMenu.player.PlayerManager;

import org.bukkit.entity.Player;

public class OpenMultipleItemsMenu {

	public static void test(Player player) {
		PlayerManager pManager = GadgetsMenu.getPlayerManager(player);
		// Opens at most eleven boxes, those at indexes 0 through 10 in order, and no more than the
		// player owns.
		for(int i = 0; i <= 10 && i < pManager.mysteryBoxes().size(); i++) {
			MysteryBoxesLoot loot = pManager.mysteryBoxes().get(i).open();
			player.sendMessage(loot.getDisplayName());
		}
	}
	
}
