package com.dalvero.GadgetsMenu.cosmetics.gadgets;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories the gadgets are grouped in, built like SettingType: each field comes from the
 * gadgets file when present; otherwise the default is used and written into the file.
 */
public class GadgetCategoryType extends CosmeticItem {

	private static final List<GadgetCategoryType> VALUES = new ArrayList<>();
	public static final GadgetCategoryType FUN = new GadgetCategoryType("Fun", "&aFun Gadgets", "401:0", "", "&7Gadgets to play with.");
	public static final GadgetCategoryType TOOLS = new GadgetCategoryType("Tools", "&bTool Gadgets", "", "gadget-tools", "&7Gadgets that do a job.");

	private String texture;

	private GadgetCategoryType(String name, String displayName, String material, String texture, String lore) {
		super(Category.GADGETS, "Categories." + name, name, displayName, material.isEmpty() ? "397:3" : material, lore);
		this.texture = value("Texture", texture);
		this.enabled = value("Enabled", true);
		VALUES.add(this);
	}

	/*
	 * @return the texture of the head shown for this category, or "" for a material button.
	 */
	public String getTexture() {
		return texture;
	}

	/*
	 * @return the permissions of the gadgets in this category.
	 */
	public List<String> getPermissions() {
		List<String> permissions = new ArrayList<>();
		for (GadgetType gadget : GadgetType.getGroupFromName(getName()))
			permissions.add(gadget.getPermission());
		return permissions;
	}

	public static List<GadgetCategoryType> values() {
		return VALUES;
	}

	public static List<GadgetCategoryType> enabled() {
		return enabled(VALUES);
	}

	public static GadgetCategoryType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
