/* Stand-in for LibsDisguises (an outside plug-in, see README): the kinds of disguise. */
package me.libraryaddict.disguise.disguisetypes;

public enum DisguiseType {
	BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDERMAN, ENDERMITE, GHAST, GUARDIAN, HORSE, IRON_GOLEM, MAGMA_CUBE,
	MUSHROOM_COW, OCELOT, PIG, PIG_ZOMBIE, POLAR_BEAR, RABBIT, SHEEP, SILVERFISH, SKELETON, SLIME, SNOWMAN, SPIDER, SQUID,
	VILLAGER, WITCH, WOLF, ZOMBIE
}
