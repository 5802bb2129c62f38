package com.dalvero.GadgetsMenu.cosmetics.morphs;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

/**
 * Morphs: the player is disguised as a mob through LibsDisguises. The disguise is kept by its
 * LibsDisguises name, so this class loads without that plug-in.
 */
public class MorphType extends CosmeticItem {

	private static final List<MorphType> VALUES = new ArrayList<>();
	public static final MorphType COW = new MorphType("Cow", "&fCow Morph", "383:92", "COW", Rarity.COMMON, 100);
	public static final MorphType CREEPER = new MorphType("Creeper", "&aCreeper Morph", "383:50", "CREEPER", Rarity.EPIC, 500);

	private String disguise;

	private MorphType(String name, String displayName, String material, String disguise, Rarity rarity, int mysteryDust) {
		super(Category.MORPHS, name, name, displayName, material, "gadgetsmenu.morphs." + name.toLowerCase(), mysteryDust, rarity, "&7Become a " + name.toLowerCase() + "!");
		this.disguise = value("Disguise", disguise);
		VALUES.add(this);
	}

	/*
	 * @return the name of the LibsDisguises DisguiseType.
	 */
	public String getDisguise() {
		return disguise;
	}

	/*
	 * Called when the morph is taken off; the disguise and the slimeball are removed by MorphAPI.
	 */
	public void onClear() {
	}

	public static List<MorphType> values() {
		return VALUES;
	}

	public static MorphType valueOf(String name) {
		return valueOf(VALUES, name);
	}

	/*
	 * @return the morph that wears this disguise, or null.
	 */
	public static MorphType valueOfDisguise(String disguise) {
		for (MorphType type : VALUES)
			if (type.getDisguise().equalsIgnoreCase(disguise))
				return type;
		return null;
	}
}
