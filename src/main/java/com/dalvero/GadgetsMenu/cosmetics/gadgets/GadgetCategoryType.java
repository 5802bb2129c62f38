package com.dalvero.GadgetsMenu.cosmetics.gadgets;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The categories the gadgets are grouped in, built like SettingType: each field comes from the
 * gadgets file when present; otherwise the default is used and written into the file.
 */
public class GadgetCategoryType {

	private static final List<GadgetCategoryType> VALUES = new ArrayList<>();
	public static final GadgetCategoryType FUN = new GadgetCategoryType("Fun", "&aFun Gadgets", "401:0", "", "&7Gadgets to play with.");
	public static final GadgetCategoryType TOOLS = new GadgetCategoryType("Tools", "&bTool Gadgets", "", "gadget-tools", "&7Gadgets that do a job.");

	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private List<String> lore;
	private String texture;
	private boolean enabled;

	private GadgetCategoryType(String name, String displayName, String material, String texture, String lore) {
		FileManager file = Category.GADGETS.getFile();
		String path = "Categories." + name + ".";
		this.name = name;
		this.displayName = CosmeticItem.value(file, path + "Name", displayName);
		GMaterial gMaterial = new GMaterial(CosmeticItem.value(file, path + "Material", material.isEmpty() ? "397:3" : material));
		this.materialID = gMaterial.getMaterialId();
		this.materialData = gMaterial.getData();
		CosmeticItem.value(file, path + "Lore", Arrays.asList(lore));
		this.lore = file.getStringList(path + "Lore");
		this.texture = CosmeticItem.value(file, path + "Texture", texture);
		this.enabled = CosmeticItem.value(file, path + "Enabled", true);
		VALUES.add(this);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return ChatUtil.format(displayName);
	}

	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(displayName);
	}

	public int getMaterialID() {
		return materialID;
	}

	public int getMaterialData() {
		return materialData;
	}

	public List<String> getLore() {
		return new ArrayList<>(lore);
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
	public List<String> getPermission() {
		List<String> permissions = new ArrayList<>();
		for (GadgetType gadget : GadgetType.getGroupFromName(name))
			permissions.add(gadget.getPermission());
		return permissions;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public static List<GadgetCategoryType> values() {
		return VALUES;
	}

	public static List<GadgetCategoryType> enabled() {
		List<GadgetCategoryType> enabled = new ArrayList<>();
		for (GadgetCategoryType type : VALUES)
			if (type.isEnabled())
				enabled.add(type);
		return enabled;
	}

	public static GadgetCategoryType valueOf(String name) {
		for (GadgetCategoryType type : VALUES)
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
