/*
 * Defines the banner cosmetics as static constants, each built through CosmeticItem so its shared
 * fields come from the Banners cosmetics file, while base colour and patterns come only from the
 * constant. Each constructor registers itself in VALUES, which values() and valueOf(String)
 * search, and getPattern turns a type into a banner item.
 */
package com.dalvero.GadgetsMenu.cosmetics.banners;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Banners: a patterned banner worn on the head.
 */
public class BannerType extends CosmeticItem {

	/**
	 * Must be declared before the constants, since static fields initialise in textual order and a
	 * constant built first would add to a null list.
	 */
	private static final List<BannerType> VALUES = new ArrayList<>();
	public static final BannerType CREEPER = new BannerType("Creeper", "&aCreeper Banner", Rarity.RARE, 250, DyeColor.LIME, new Pattern(DyeColor.BLACK, PatternType.CREEPER));
	public static final BannerType SKULL = new BannerType("Skull", "&fSkull Banner", Rarity.LEGENDARY, 1000, DyeColor.BLACK, new Pattern(DyeColor.WHITE, PatternType.SKULL), new Pattern(DyeColor.GRAY, PatternType.BORDER));

	private DyeColor baseColor;
	private Pattern[] patterns;

	private BannerType(String name, String displayName, Rarity rarity, int mysteryDust, DyeColor baseColor, Pattern... patterns) {
		// For Creeper this gives permission gadgetsmenu.banners.creeper and default material
		// 425:0.
		super(Category.BANNERS, name, name, displayName, "425:0", "gadgetsmenu.banners." + name.toLowerCase(), mysteryDust, rarity, "&7Wear this banner on your head.");
		this.baseColor = baseColor;
		this.patterns = patterns;
		VALUES.add(this);
	}

	/*
	 * @return a banner item with this banner's colour and patterns.
	 */
	public ItemStack getPattern() {
		ItemStack item = new ItemStack(Material.BANNER, 1);
		BannerMeta meta = (BannerMeta) item.getItemMeta();
		meta.setBaseColor(baseColor);
		// Patterns are added in the order given, so later ones sit on top; Skull's gray border is
		// drawn over its white skull.
		for (Pattern pattern : patterns)
			meta.addPattern(pattern);
		item.setItemMeta(meta);
		return item;
	}

	public static List<BannerType> values() {
		return VALUES;
	}

	public static BannerType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
