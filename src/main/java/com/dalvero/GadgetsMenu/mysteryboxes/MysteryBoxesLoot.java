package com.dalvero.GadgetsMenu.mysteryboxes;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

/**
 * One loot of a Mystery Box: its rarity, category and item name.
 */
public class MysteryBoxesLoot {

	private Rarity rarity;
	private Category category;
	private String name;

	public MysteryBoxesLoot(Rarity rarity, Category category, String name) {
		this.rarity = rarity;
		this.category = category;
		this.name = name;
	}

	/*
	 * @return "rarity %% category %% name", as the box data keeps it.
	 */
	@Override
	public String toString() {
		return rarity.getName() + " %% " + (category == null ? "ERROR" : category.getName()) + " %% " + name;
	}
}
