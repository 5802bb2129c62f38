/*
 * Defines the pet cosmetics and their fixed list of 17 groups. Each constant's constructor stores
 * its group and entity type, writes a default group name into the pets file if none exists, and
 * then adds itself to VALUES. The menu classes use groups() to lay out buttons and then use
 * getGroup or enabledGroup to find a group's pets. The enabledX methods each return one group's
 * enabled pets in declaration order.
 */
package com.dalvero.GadgetsMenu.cosmetics.pets.types;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.EntityType;

/**
 * Pets: a named mob that follows its owner, grouped by kind. The pets file holds each group's name
 * under "Pets.<group>.Name" and its pets under "Pets.<group>.Types".
 */
public class PetType extends CosmeticItem {

	/**
	 * VALUES and GROUPS are declared before the constants so both exist when the constructors use
	 * them. Otherwise the constructor's GROUPS lookup and VALUES.add would hit null.
	 */
	private static final List<PetType> VALUES = new ArrayList<>();
	/**
	 * The group names, as the literals PetManager compares them with.
	 */
	private static final List<String> GROUPS = Arrays.asList("Cow", "Chicken", "Wolf", "Pig", "Silverfish", "Endermite", "Zombie", "Cat", "Rabbit", "Sheep", "Horse", "Villager", "Spider", "Skeleton", "Blaze", "Creeper", "Golem");
	/**
	 * Arguments are group, name, display name, material as "id:data", entity type, rarity and dust
	 * cost. For example, COW is group Cow, name Cow, material 383:92 and 100 dust.
	 */
	public static final PetType COW = new PetType("Cow", "Cow", "&fCow", "383:92", EntityType.COW, Rarity.COMMON, 100);
	public static final PetType CHICKEN = new PetType("Chicken", "Chicken", "&fChicken", "383:93", EntityType.CHICKEN, Rarity.COMMON, 100);
	public static final PetType WOLF = new PetType("Wolf", "Wolf", "&fWolf", "383:95", EntityType.WOLF, Rarity.RARE, 250);
	public static final PetType PIG = new PetType("Pig", "Pig", "&fPig", "383:90", EntityType.PIG, Rarity.COMMON, 100);
	public static final PetType SILVERFISH = new PetType("Silverfish", "Silverfish", "&fSilverfish", "383:60", EntityType.SILVERFISH, Rarity.RARE, 250);
	public static final PetType ENDERMITE = new PetType("Endermite", "Endermite", "&fEndermite", "383:67", EntityType.ENDERMITE, Rarity.EPIC, 500);
	public static final PetType ZOMBIE = new PetType("Zombie", "Zombie", "&fZombie", "383:54", EntityType.ZOMBIE, Rarity.COMMON, 100);
	public static final PetType CAT = new PetType("Cat", "Cat", "&fCat", "383:98", EntityType.OCELOT, Rarity.RARE, 250);
	public static final PetType RABBIT = new PetType("Rabbit", "Rabbit", "&fRabbit", "383:101", EntityType.RABBIT, Rarity.COMMON, 100);
	public static final PetType SHEEP = new PetType("Sheep", "Sheep", "&fSheep", "383:91", EntityType.SHEEP, Rarity.COMMON, 100);
	public static final PetType HORSE = new PetType("Horse", "Horse", "&fHorse", "383:100", EntityType.HORSE, Rarity.EPIC, 500);
	public static final PetType VILLAGER = new PetType("Villager", "Villager", "&fVillager", "383:120", EntityType.VILLAGER, Rarity.RARE, 250);
	public static final PetType SPIDER = new PetType("Spider", "Spider", "&fSpider", "383:52", EntityType.SPIDER, Rarity.RARE, 250);
	public static final PetType SKELETON = new PetType("Skeleton", "Skeleton", "&fSkeleton", "383:51", EntityType.SKELETON, Rarity.RARE, 250);
	public static final PetType BLAZE = new PetType("Blaze", "Blaze", "&fBlaze", "383:61", EntityType.BLAZE, Rarity.EPIC, 500);
	public static final PetType CREEPER = new PetType("Creeper", "Creeper", "&fCreeper", "383:50", EntityType.CREEPER, Rarity.EPIC, 500);
	public static final PetType GOLEM = new PetType("Golem", "Golem", "&fGolem", "383:99", EntityType.IRON_GOLEM, Rarity.LEGENDARY, 1000);
	/**
	 * The two helpers belong to the Zombie group, so they sit with ZOMBIE in one menu. Both use
	 * material 298:0 and are told apart by name.
	 */
	public static final PetType RED_LITTLE_HELPER = new PetType("Zombie", "RedLittleHelper", "&cRed Little Helper", "298:0", EntityType.ZOMBIE, Rarity.LEGENDARY, 1000);
	public static final PetType GREEN_LITTLE_HELPER = new PetType("Zombie", "GreenLittleHelper", "&aGreen Little Helper", "298:0", EntityType.ZOMBIE, Rarity.LEGENDARY, 1000);

	private String group;
	private EntityType entityType;

	private PetType(String group, String name, String displayName, String material, EntityType entityType, Rarity rarity, int mysteryDust) {
		// The config path nests the pet under its group, so GREEN_LITTLE_HELPER lives at
		// "Pets.Zombie.Types.GreenLittleHelper". Its permission is
		// "gadgetsmenu.pets.greenlittlehelper".
		super(Category.PETS, "Pets." + group + ".Types." + name, name, displayName, material, "gadgetsmenu.pets." + name.toLowerCase(), mysteryDust, rarity, "&7Your own " + group.toLowerCase() + " pet.");
		// Stores the element taken from GROUPS, not the argument, so PetCategoryManager's ==
		// comparison holds. A group missing from GROUPS makes indexOf return -1, get throws, and
		// the class fails to load.
		this.group = GROUPS.get(GROUPS.indexOf(group));
		// The name from value under Entity must be an exact EntityType constant name; otherwise
		// EntityType.valueOf throws IllegalArgumentException while the constant is built.
		this.entityType = EntityType.valueOf(value("Entity", entityType.name()));
		FileManager file = Category.PETS.getFile();
		// Only writes when the key is absent, so an existing name is kept. Of the three
		// Zombie-group pets, only the first can write "&eZombie Pets".
		if (file.get("Pets." + group + ".Name") == null)
			file.set("Pets." + group + ".Name", "&e" + group + " Pets");
		VALUES.add(this);
	}

	public String getGroup() {
		return group;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public static List<PetType> values() {
		return VALUES;
	}

	public static PetType valueOf(String name) {
		return valueOf(VALUES, name);
	}

	/**
	 * Returns the Arrays.asList list itself: set works on it, but add or remove throws
	 * UnsupportedOperationException.
	 */
	public static List<String> groups() {
		return GROUPS;
	}

	/**
	 * Builds a new list on each call, compares groups with equals, and returns an empty list for a
	 * group with no enabled pets.
	 */
	private static List<PetType> enabledGroup(String group) {
		List<PetType> pets = new ArrayList<>();
		for (PetType type : VALUES)
			if (type.isEnabled() && type.getGroup().equals(group))
				pets.add(type);
		return pets;
	}

	public static List<PetType> enabledCow() {
		return enabledGroup("Cow");
	}

	public static List<PetType> enabledChicken() {
		return enabledGroup("Chicken");
	}

	public static List<PetType> enabledWolf() {
		return enabledGroup("Wolf");
	}

	public static List<PetType> enabledPig() {
		return enabledGroup("Pig");
	}

	public static List<PetType> enabledSilverfish() {
		return enabledGroup("Silverfish");
	}

	public static List<PetType> enabledEndermite() {
		return enabledGroup("Endermite");
	}

	/**
	 * With all three enabled this returns ZOMBIE, RED_LITTLE_HELPER and GREEN_LITTLE_HELPER, in
	 * that order.
	 */
	public static List<PetType> enabledZombie() {
		return enabledGroup("Zombie");
	}

	public static List<PetType> enabledCat() {
		return enabledGroup("Cat");
	}

	public static List<PetType> enabledRabbit() {
		return enabledGroup("Rabbit");
	}

	public static List<PetType> enabledSheep() {
		return enabledGroup("Sheep");
	}

	public static List<PetType> enabledHorse() {
		return enabledGroup("Horse");
	}

	public static List<PetType> enabledVillager() {
		return enabledGroup("Villager");
	}

	public static List<PetType> enabledSpider() {
		return enabledGroup("Spider");
	}

	public static List<PetType> enabledSkeleton() {
		return enabledGroup("Skeleton");
	}

	public static List<PetType> enabledBlaze() {
		return enabledGroup("Blaze");
	}

	public static List<PetType> enabledCreeper() {
		return enabledGroup("Creeper");
	}

	public static List<PetType> enabledGolem() {
		return enabledGroup("Golem");
	}
}
