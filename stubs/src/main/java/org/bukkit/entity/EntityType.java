/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

/** Minecraft 1.12 entities with their save names and legacy ids. */
public enum EntityType {
	/**
	 * Only these types exist in this stub, so fromName and fromId give null for the names and ids
	 * of other 1.12 types such as minecarts, which Bukkit knows.
	 */
	DROPPED_ITEM("item", 1, false), SPLASH_POTION("potion", 16, false), ITEM_FRAME("item_frame", 18, false), ARROW("arrow", 10, false), SNOWBALL("snowball", 11, false),
	PRIMED_TNT("tnt", 20, false), FALLING_BLOCK("falling_block", 21, false), FIREWORK("fireworks_rocket", 22, false),
	ARMOR_STAND("armor_stand", 30, true), CREEPER("creeper", 50, true), SKELETON("skeleton", 51, true), SPIDER("spider", 52, true),
	ZOMBIE("zombie", 54, true), SLIME("slime", 55, true), GHAST("ghast", 56, true), PIG_ZOMBIE("zombie_pigman", 57, true),
	ENDERMAN("enderman", 58, true), CAVE_SPIDER("cave_spider", 59, true), SILVERFISH("silverfish", 60, true), BLAZE("blaze", 61, true),
	MAGMA_CUBE("magma_cube", 62, true), BAT("bat", 65, true), WITCH("witch", 66, true), ENDERMITE("endermite", 67, true),
	GUARDIAN("guardian", 68, true), SHULKER("shulker", 69, true), PIG("pig", 90, true), SHEEP("sheep", 91, true), COW("cow", 92, true),
	CHICKEN("chicken", 93, true), SQUID("squid", 94, true), WOLF("wolf", 95, true), MUSHROOM_COW("mooshroom", 96, true),
	SNOWMAN("snowman", 97, true), OCELOT("ocelot", 98, true), IRON_GOLEM("villager_golem", 99, true), HORSE("horse", 100, true),
	RABBIT("rabbit", 101, true), POLAR_BEAR("polar_bear", 102, true), LLAMA("llama", 103, true), PARROT("parrot", 105, true),
	VILLAGER("villager", 120, true), PLAYER(null, -1, true);

	private final String name;
	private final short typeId;
	private final boolean alive;

	EntityType(String name, int typeId, boolean alive) {
		this.name = name;
		this.typeId = (short) typeId;
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}

	@Deprecated
	public String getName() {
		return name;
	}

	@Deprecated
	public static EntityType fromName(String name) {
		for (EntityType type : values())
			if (type.name != null && type.name.equalsIgnoreCase(name))
				return type;
		return null;
	}

	@Deprecated
	public static EntityType fromId(int id) {
		for (EntityType type : values())
			if (type.typeId == id)
				return type;
		return null;
	}
}
