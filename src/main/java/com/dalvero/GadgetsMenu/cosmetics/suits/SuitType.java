package com.dalvero.GadgetsMenu.cosmetics.suits;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Suits: a group of four pieces (EquipmentType) worn together.
 */
public class SuitType extends CosmeticItem {

	private static final List<SuitType> VALUES = new ArrayList<>();
	public static final SuitType GHOSTLY = new SuitType("Ghostly", "&fGhostly Suit", "397:0", Rarity.EPIC, 500);
	public static final SuitType DISCO = new SuitType("Disco", "&dDisco Suit", "298:0", Rarity.RARE, 250);

	private SuitType(String name, String displayName, String material, Rarity rarity, int mysteryDust) {
		super(Category.SUITS, name, name, displayName, material, "gadgetsmenu.suits." + name.toLowerCase() + ".*", mysteryDust, rarity, "&7Wear the whole suit!");
		VALUES.add(this);
	}

	/*
	 * Called once a piece is chosen: EquipmentManager wears and records that piece itself, and
	 * the suit keeps nothing more, so the other pieces stay as they are.
	 */
	public void equip(Player player) {
	}

	public static List<SuitType> values() {
		return VALUES;
	}

	public static SuitType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
