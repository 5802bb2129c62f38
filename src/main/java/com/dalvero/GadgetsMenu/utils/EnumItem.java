/*
 * Builds menu buttons from sections of the messages file, with each constant pairing a section
 * path and a fixed inventory slot. The item, name and lore are read fresh from the file on every
 * call.
 */
package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.configuration.FileManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Menu buttons read from the messages file, each at its fixed slot.
 */
public enum EnumItem {
	GO_BACK("Items.Go Back", 39),
	/**
	 * Shares slot 39 with GO_BACK.
	 */
	PREVIOUS_PAGE("Items.Previous Page", 39),
	NEXT_PAGE("Items.Next Page", 41),
	RESET_HAT("Reset Button.Reset Hat", 40),
	MAIN_MENU_ITEM("Items.MainMenu Button", 49);

	private String path;
	private int slot;

	EnumItem(String path, int slot) {
		this.path = path;
		this.slot = slot;
	}

	/*
	 * @return false only when the messages file says ".Show: false".
	 */
	public boolean show() {
		// A missing Show key counts as true.
		return FileManager.getMessagesFile().getBoolean(path + ".Show", true);
	}

	public String getName() {
		return ChatUtil.format(FileManager.getMessagesFile().getString(path + ".Name"));
	}

	public List<String> getLore() {
		List<String> lore = new ArrayList<>();
		for (String line : FileManager.getMessagesFile().getStringList(path + ".Lore"))
			lore.add(ChatUtil.format(line));
		return lore;
	}

	public ItemStack getItemStack() {
		// Material is parsed as "id:data", so "399:0" gives id 399 and data 0, and the data
		// becomes the stack's damage value.
		GMaterial material = new GMaterial(FileManager.getMessagesFile().getString(path + ".Material"));
		ItemStack item = new ItemStack(material.getMaterial(), 1, (short) material.getData());
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(getName());
		itemMeta.setLore(getLore());
		item.setItemMeta(itemMeta);
		return item;
	}

	public int getSlot() {
		return slot;
	}
}
