package com.dalvero.GadgetsMenu.cosmetics;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

public enum Category
{
	/**
	 * Cosmetic categories; reordering constants changes their ordinal() and values() order.
	 */
	HATS("Hats"), PARTICLES("Particles"), SUITS("Suits"), GADGETS("Gadgets"), PETS("Pets"), MORPHS("Morphs"), BANNERS("Banners"), EMOTES("Emotes"), CLOAKS("Cloaks");

	private String name;

	Category(String name) {
		this.name = name;
	}

	/*
	 * @return the name that mystery box data, purchase entries and the config keys use, such as "Hats".
	 */
	public String getName() {
		return name;
	}

	public String getGUIName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI." + name));
	}

	public boolean isEnabled() {
		return !FileManager.getConfigFile().getBoolean("Disabled Cosmetics." + name);
	}

	public boolean canBeFound() {
		return FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found." + name);
	}

	public boolean isPurchasable() {
		return FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics." + name);
	}

	/*
	 * @return the file that holds this category's cosmetics.
	 */
	public FileManager getFile() {
		return this == PETS ? FileManager.getPetsFile() : FileManager.getCosmeticsFile(name);
	}
}
