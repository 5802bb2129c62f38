/*
 * Puts items into inventory slots. One form first replaces a placeholder in a copy's name and in
 * each lore line. Both return the item placed, so the caller holds what the slot now shows.
 */
package com.dalvero.GadgetsMenu.utils.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InventoryUtils {

	public static ItemStack inventory(Inventory inventory, ItemStack item, int slot) {
		inventory.setItem(slot, item);
		return item;
	}

	/*
	 * The item with the placeholder replaced in its name and lore.
	 */
	public static ItemStack inventory(Inventory inventory, ItemStack itemStack, String placeholder, String value, int slot) {
		// The placeholder is replaced on a clone, so the template passed in keeps it for the next
		// call.
		ItemStack item = itemStack.clone();
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(itemMeta.getDisplayName().replace(placeholder, value));
		List<String> lore = new ArrayList<>();
		for (String line : itemMeta.getLore())
			lore.add(line.replace(placeholder, value));
		itemMeta.setLore(lore);
		item.setItemMeta(itemMeta);
		return inventory(inventory, item, slot);
	}
}
