/*
 * Defines the eight suit pieces, four per suit, each added to VALUES by its constructor in
 * declaration order, helmet first. A piece records its suit's name as its group, a SuitMaterial
 * with colour and armour slot, and a head texture read through value under the key Texture.
 * Lookups scan VALUES in order: by name, by display name, by group, or for the distinct group
 * names. getType maps a piece back to its SuitType by that group name.
 */
package com.dalvero.GadgetsMenu.cosmetics.suits.equipment;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitType;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;
import com.dalvero.GadgetsMenu.utils.suits.EnumArmorSlot;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;

/**
 * The pieces of the suits, helmet first, each in its suit's group.
 */
public class EquipmentType extends CosmeticItem {

	/**
	 * Declared before the constants so their constructors can add to it while the class loads.
	 */
	private static final List<EquipmentType> VALUES = new ArrayList<>();
	/**
	 * Only the helmets pass a texture key; the other pieces pass "". The Ghostly helmet keeps
	 * colour null because 397 isn't leather.
	 */
	public static final EquipmentType GHOSTLY_HELMET = new EquipmentType("Ghostly", "GhostlyHelmet", "&fGhostly Helmet", new SuitMaterial(397, 0, null, EnumArmorSlot.HELMET), "material-ghostly", Rarity.RARE);
	public static final EquipmentType GHOSTLY_CHESTPLATE = new EquipmentType("Ghostly", "GhostlyChestplate", "&fGhostly Chestplate", new SuitMaterial(299, 0, Color.WHITE, EnumArmorSlot.CHESTPLATE), "", Rarity.EPIC);
	public static final EquipmentType GHOSTLY_LEGGINGS = new EquipmentType("Ghostly", "GhostlyLeggings", "&fGhostly Leggings", new SuitMaterial(300, 0, Color.WHITE, EnumArmorSlot.LEGGINGS), "", Rarity.RARE);
	public static final EquipmentType GHOSTLY_BOOTS = new EquipmentType("Ghostly", "GhostlyBoots", "&fGhostly Boots", new SuitMaterial(301, 0, Color.WHITE, EnumArmorSlot.BOOTS), "", Rarity.COMMON);
	public static final EquipmentType DISCO_HELMET = new EquipmentType("Disco", "DiscoHelmet", "&dDisco Helmet", new SuitMaterial(298, 0, Color.RED, EnumArmorSlot.HELMET), "material-disco", Rarity.COMMON);
	public static final EquipmentType DISCO_CHESTPLATE = new EquipmentType("Disco", "DiscoChestplate", "&dDisco Chestplate", new SuitMaterial(299, 0, Color.LIME, EnumArmorSlot.CHESTPLATE), "", Rarity.RARE);
	public static final EquipmentType DISCO_LEGGINGS = new EquipmentType("Disco", "DiscoLeggings", "&dDisco Leggings", new SuitMaterial(300, 0, Color.BLUE, EnumArmorSlot.LEGGINGS), "", Rarity.COMMON);
	public static final EquipmentType DISCO_BOOTS = new EquipmentType("Disco", "DiscoBoots", "&dDisco Boots", new SuitMaterial(301, 0, Color.YELLOW, EnumArmorSlot.BOOTS), "", Rarity.COMMON);

	private String group;
	private SuitMaterial suitMaterial;
	private String headTexture;

	/**
	 * What a piece is made of: material, data, the colour of leather, and the armour slot it goes in.
	 */
	public static class SuitMaterial {
		/**
		 * Material ID and data are kept as plain numbers, the same pair the superclass receives as
		 * the "id:data" string.
		 */
		private int materialID;
		private int materialData;
		private Color color;
		private EnumArmorSlot armorSlot;

		public SuitMaterial(int materialID, int materialData, Color color, EnumArmorSlot armorSlot) {
			this.materialID = materialID;
			this.materialData = materialData;
			this.color = color;
			this.armorSlot = armorSlot;
		}

		public int getMaterialID() {
			return materialID;
		}

		public int getMaterialData() {
			return materialData;
		}

		public Color getColor() {
			return color;
		}

		public EnumArmorSlot getArmorSlot() {
			return armorSlot;
		}
	}

	private EquipmentType(String group, String name, String displayName, SuitMaterial suitMaterial, String headTexture, Rarity rarity) {
		// The config path is "<suit>.Pieces.<piece>", so GHOSTLY_BOOTS is
		// "Ghostly.Pieces.GhostlyBoots" with material "301:0". Every piece costs 150 dust.
		super(Category.SUITS, group + ".Pieces." + name, name, displayName, suitMaterial.getMaterialID() + ":" + suitMaterial.getMaterialData(), "gadgetsmenu.suits." + name.toLowerCase(), 150, rarity, "&7Part of the " + group + " suit.");
		this.group = group;
		// The ID and data come back from the inherited getters instead of the argument, so this
		// SuitMaterial matches what the superclass holds. Colour and slot come from the argument.
		this.suitMaterial = new SuitMaterial(getMaterialID(), getMaterialData(), suitMaterial.getColor(), suitMaterial.getArmorSlot());
		this.headTexture = value("Texture", headTexture);
		VALUES.add(this);
	}

	public String getGroup() {
		return group;
	}

	/*
	 * @return the suit this piece belongs to.
	 */
	public SuitType getType() {
		// Works because each group string is also a SuitType name, as Ghostly and Disco are.
		return SuitType.valueOf(group);
	}

	public SuitMaterial getSuitMaterial() {
		return suitMaterial;
	}

	public String getHeadTexture() {
		return headTexture;
	}

	public static List<EquipmentType> values() {
		return VALUES;
	}

	public static EquipmentType valueOf(String name) {
		return valueOf(VALUES, name);
	}

	/*
	 * @return the piece with this formatted display name, or null.
	 */
	public static EquipmentType valueOfDisplayName(String displayName) {
		// Exact, case-sensitive comparison of display names; the first match is returned.
		for (EquipmentType type : VALUES)
			if (type.getDisplayName().equals(displayName))
				return type;
		return null;
	}

	/*
	 * @return the names of the suits, each once, in order.
	 */
	public static List<String> groups() {
		// Collects groups in order of first appearance, so with the current constants the result
		// is [Ghostly, Disco].
		List<String> groups = new ArrayList<>();
		for (EquipmentType type : VALUES)
			if (!groups.contains(type.getGroup()))
				groups.add(type.getGroup());
		return groups;
	}

	/*
	 * @return the pieces of a suit, helmet first.
	 */
	public static List<EquipmentType> getGroupFromName(String group) {
		// Returns the pieces in declaration order, which gives helmet, chestplate, leggings,
		// boots. An unknown group yields an empty list.
		List<EquipmentType> pieces = new ArrayList<>();
		for (EquipmentType type : VALUES)
			if (type.getGroup().equals(group))
				pieces.add(type);
		return pieces;
	}
}
