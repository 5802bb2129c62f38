/*
 * Defines the hat cosmetics; each reads its shared fields and its head texture from the Hats
 * cosmetics file, writing defaults where keys are missing, and enabled() keeps those whose Enabled
 * key is true.
 */
package com.dalvero.GadgetsMenu.cosmetics.hats;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hats: a textured head worn on the helmet slot.
 */
public class HatType extends CosmeticItem {

	/**
	 * Declared before the constants so the list exists when their constructors add to it.
	 */
	private static final List<HatType> VALUES = new ArrayList<>();
	public static final HatType STAR = new HatType("Star", "&eStar", Rarity.COMMON, 100, "hat-star");
	public static final HatType PUMPKIN = new HatType("Pumpkin", "&6Pumpkin", Rarity.RARE, 250, "hat-pumpkin");
	public static final HatType GLOBE = new HatType("Globe", "&bGlobe", Rarity.EPIC, 500, "hat-globe");
	public static final HatType CROWN = new HatType("Crown", "&6&lCrown", Rarity.LEGENDARY, 1000, "hat-crown");

	private String headTexture;

	private HatType(String name, String displayName, Rarity rarity, int mysteryDust, String headTexture) {
		// Every hat shares material 397:3 and the same lore; Star gets permission
		// gadgetsmenu.hats.star.
		super(Category.HATS, name, name, displayName, "397:3", "gadgetsmenu.hats." + name.toLowerCase(), mysteryDust, rarity, "&7Wear it on your head!");
		this.headTexture = value("Texture", headTexture);
		VALUES.add(this);
	}

	public String getHeadTexture() {
		return headTexture;
	}

	public static List<HatType> values() {
		return VALUES;
	}

	public static List<HatType> enabled() {
		return enabled(VALUES);
	}

	public static HatType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
