package com.dalvero.GadgetsMenu.cosmetics;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What every cosmetic type holds, built like SettingType: each field comes from the category's file
 * under the type's path when present; otherwise the default is used and written into the file.
 */
public abstract class CosmeticItem {

	private final FileManager file;
	private final String path;
	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private List<String> lore;
	private String permission;
	private int mysteryDust;
	private boolean purchasable;
	private Rarity rarity;
	private boolean canBeFound;
	protected boolean enabled;

	/**
	 * Only the name, display name, material and lore, for a type that groups cosmetics.
	 */
	protected CosmeticItem(Category category, String path, String name, String displayName, String material, String... lore) {
		this.file = category.getFile();
		this.path = path + ".";
		this.name = name;
		this.displayName = value("Name", displayName);
		GMaterial gMaterial = new GMaterial(value("Material", material));
		this.materialID = gMaterial.getMaterialId();
		this.materialData = gMaterial.getData();
		value("Lore", Arrays.asList(lore));
		this.lore = file.getStringList(this.path + "Lore");
	}

	protected CosmeticItem(Category category, String path, String name, String displayName, String material, String permission, int mysteryDust, Rarity rarity, String... lore) {
		this(category, path, name, displayName, material, lore);
		this.permission = value("Permission", permission);
		this.mysteryDust = value("Mystery Dust", mysteryDust);
		this.purchasable = value("Purchasable", true);
		this.rarity = Rarity.getFromName(value("Rarity", rarity.getName()));
		this.canBeFound = value("Can Be Found", true);
		this.enabled = value("Enabled", true);
	}

	/**
	 * The value at the key under this type's path, after writing the default there when absent.
	 */
	protected <T> T value(String key, T defaultValue) {
		return value(file, path + key, defaultValue);
	}

	/**
	 * The value at the path of the file, after writing the default there when absent.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T value(FileManager file, String path, T defaultValue) {
		if (file.get(path) == null)
			file.set(path, defaultValue);
		return (T) file.get(path);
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

	public String getPermission() {
		return permission;
	}

	public int getMysteryDust() {
		return mysteryDust;
	}

	public boolean isPurchasable() {
		return purchasable;
	}

	public Rarity getRarity() {
		return rarity;
	}

	public boolean canBeFound() {
		return canBeFound;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * Matches the name, ignoring case; null when nothing matches.
	 */
	protected static <T extends CosmeticItem> T valueOf(List<T> values, String name) {
		for (T type : values)
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}

	protected static <T extends CosmeticItem> List<T> enabled(List<T> values) {
		List<T> enabled = new ArrayList<>();
		for (T type : values)
			if (type.isEnabled())
				enabled.add(type);
		return enabled;
	}
}
