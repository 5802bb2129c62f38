package com.dalvero.GadgetsMenu.cosmetics.suits;

import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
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
	 * Wears every piece of this suit.
	 */
	public void equip(Player player) {
		for (EquipmentType piece : EquipmentType.getGroupFromName(getName())) {
			switch (piece.getSuitMaterial().getArmorSlot()) {
			case HELMET:
				if (piece.getHeadTexture().startsWith("material"))
					SuitAPI.equipHelmet(player, piece);
				else
					SuitAPI.equipHelmetSkull(player, piece);
				break;
			case CHESTPLATE:
				SuitAPI.equipChestplate(player, piece);
				break;
			case LEGGINGS:
				SuitAPI.equipLeggings(player, piece);
				break;
			case BOOTS:
				SuitAPI.equipBoots(player, piece);
				break;
			}
		}
	}

	public static List<SuitType> values() {
		return VALUES;
	}

	public static SuitType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
