package com.dalvero.GadgetsMenu.cosmetics.gadgets.category;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Gadgets: an item in the gadget slot, grouped by GadgetCategoryType.
 */
public class GadgetType extends CosmeticItem {

	private static final List<GadgetType> VALUES = new ArrayList<>();
	public static final GadgetType PAINTBALL = new GadgetType("Fun", "Paintball", "&aPaintball Gun", "293:0", Rarity.COMMON, 100);
	public static final GadgetType FIREWORK = new GadgetType("Fun", "Firework", "&cFirework", "401:0", Rarity.RARE, 250);
	public static final GadgetType TELEPORT_STICK = new GadgetType("Tools", "TeleportStick", "&5Teleport Stick", "280:0", Rarity.EPIC, 500);
	public static final GadgetType CHICKEN_EGG = new GadgetType("Tools", "ChickenEgg", "&eChicken Egg", "383:93", Rarity.LEGENDARY, 1000);

	private String group;

	private GadgetType(String group, String name, String displayName, String material, Rarity rarity, int mysteryDust) {
		super(Category.GADGETS, "Gadgets." + name, name, displayName, material, "gadgetsmenu.gadgets." + name.toLowerCase(), mysteryDust, rarity, "&7A " + group.toLowerCase() + " gadget.");
		this.group = group;
		VALUES.add(this);
	}

	/*
	 * @return the name of this gadget's GadgetCategoryType.
	 */
	public String getGroup() {
		return group;
	}

	/*
	 * Makes this the player's current gadget.
	 */
	public void equip(Player player) {
		GadgetsMenu.getPlayerManager(player).setCurrentGadget(this);
	}

	/*
	 * Called when the gadget is taken off; a gadget keeps nothing running once its item is gone.
	 */
	public void onClear() {
	}

	public static List<GadgetType> values() {
		return VALUES;
	}

	public static GadgetType valueOf(String name) {
		return valueOf(VALUES, name);
	}

	/*
	 * @return the enabled gadgets of a category.
	 */
	public static List<GadgetType> getGroupFromName(String group) {
		List<GadgetType> gadgets = new ArrayList<>();
		for (GadgetType type : VALUES)
			if (type.isEnabled() && type.getGroup().equalsIgnoreCase(group))
				gadgets.add(type);
		return gadgets;
	}
}
