/*
 * Defines the emote cosmetics; each reads its shared fields from the Emotes cosmetics file, plus
 * its texture list, icon texture, repeat delay and cooldown, writing defaults where keys are
 * missing. getSkull makes the head item for one texture, named after the emote.
 */
package com.dalvero.GadgetsMenu.cosmetics.emotes;

import com.dalvero.GadgetsMenu.api.EmoteAPI;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Emotes: a head in the gadget slot; right-clicking it plays the emote's textures on the helmet.
 */
public class EmoteType extends CosmeticItem {

	/**
	 * Declared before the constants so the list exists when their constructors add to it.
	 */
	private static final List<EmoteType> VALUES = new ArrayList<>();
	public static final EmoteType SMILE = new EmoteType("Smile", "&eSmile", Rarity.COMMON, 100, 10, "emote-smile-1", "emote-smile-2", "emote-smile-3");
	public static final EmoteType LOVE = new EmoteType("Love", "&dLove", Rarity.RARE, 250, 15, "emote-love-1", "emote-love-2", "emote-love-3", "emote-love-4");

	private List<String> textures;
	private String iconTexture;
	private long repeatDelay;
	private int cooldown;

	private EmoteType(String name, String displayName, Rarity rarity, int mysteryDust, int cooldown, String... textures) {
		super(Category.EMOTES, name, name, displayName, "397:3", "gadgetsmenu.emotes." + name.toLowerCase(), mysteryDust, rarity, "&7Right-click to play the emote.");
		// The varargs are copied into a list so the default written under Textures is a list; at
		// least one texture is needed, since textures[0] is read as the icon default.
		List<String> defaultTextures = new ArrayList<>();
		for (String texture : textures)
			defaultTextures.add(texture);
		this.textures = value("Textures", defaultTextures);
		this.iconTexture = value("Icon Texture", textures[0]);
		// Default 5 ticks for every emote, unlike the cooldown, which each constant passes in;
		// Smile's cooldown is 10 seconds.
		this.repeatDelay = value("Repeat Delay", 5);
		this.cooldown = value("Cooldown", cooldown);
		VALUES.add(this);
	}

	public ArrayList<String> getTextures() {
		// A copy, so callers cannot change the stored list.
		return new ArrayList<>(textures);
	}

	public String getIconTexture() {
		return iconTexture;
	}

	/*
	 * @return the ticks between two textures.
	 */
	public Long getRepeatDelay() {
		return repeatDelay;
	}

	/*
	 * @return the seconds before the emote can be played again.
	 */
	public int getCooldown() {
		return cooldown;
	}

	/*
	 * @return a head with the texture, named as this emote.
	 */
	public ItemStack getSkull(String texture) {
		ItemStack skull = EmoteAPI.getSkull(texture);
		ItemMeta meta = skull.getItemMeta();
		meta.setDisplayName(getDisplayName());
		skull.setItemMeta(meta);
		return skull;
	}

	public static List<EmoteType> values() {
		return VALUES;
	}

	public static EmoteType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
