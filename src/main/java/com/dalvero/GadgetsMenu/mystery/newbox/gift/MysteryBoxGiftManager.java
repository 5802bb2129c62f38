package com.dalvero.GadgetsMenu.mystery.newbox.gift;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class MysteryBoxGiftManager implements Listener {
	
	public static void openMysteryBoxGiftMenu(Player player) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Inventory invGiftMysteryBoxes = Bukkit.createInventory(null, 36, ChatUtil.format(messagesFile.getString("GUI-Menus.Craft Mystery Boxes Menu.GUI-Name")));
		// Refreshes the online player heads while the menu stays open
		new BukkitRunnable() {
			@Override
			public void run() {
				// s restarts at 0 on each run, so online players fill slots from 0 in iteration
				// order, as many as the menu holds; the heads of players who left are cleared.
				int s = 0;
				if(player.getOpenInventory().getType() != InventoryType.CHEST || !player.getOpenInventory().getTopInventory().getName().equals(ChatUtil.format(invGiftMysteryBoxes.getName()))) {
					this.cancel();
					return;
				}
				invGiftMysteryBoxes.clear();
				for(Player p : Bukkit.getOnlinePlayers()) {
					if(s >= invGiftMysteryBoxes.getSize()) break;
					MainAPI.inventory(invGiftMysteryBoxes, p.getName(), 397, 3, Arrays.asList(""), s++);
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0, 60);
		// The task's first run comes on a later tick, after this call has opened the menu;
		// otherwise the title check would cancel it at once.
		player.openInventory(invGiftMysteryBoxes);
	}

}
