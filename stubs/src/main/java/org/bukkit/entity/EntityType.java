/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM(false), ARROW(false), SNOWBALL(false), FIREWORK(false), ARMOR_STAND(true), FALLING_BLOCK(false),
	PRIMED_TNT(false), ITEM_FRAME(false), CREEPER(true), SKELETON(true), SPIDER(true), ZOMBIE(true), SLIME(true),
	GHAST(true), PIG_ZOMBIE(true), ENDERMAN(true), CAVE_SPIDER(true), SILVERFISH(true), BLAZE(true), MAGMA_CUBE(true),
	WITCH(true), ENDERMITE(true), GUARDIAN(true), SHULKER(true), PIG(true), SHEEP(true), COW(true), CHICKEN(true),
	SQUID(true), WOLF(true), MUSHROOM_COW(true), SNOWMAN(true), OCELOT(true), IRON_GOLEM(true), HORSE(true),
	RABBIT(true), POLAR_BEAR(true), LLAMA(true), PARROT(true), VILLAGER(true), BAT(true), PLAYER(true);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}

	@Deprecated
	public static EntityType fromName(String name) {
		for (EntityType type : values())
			if (type.name().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
