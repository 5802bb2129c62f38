/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/** The Minecraft 1.12 materials that the plug-in and its settings name, with their numeric ids. */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), WOOL(35), GOLD_BLOCK(41), SOIL(60), SNOW(78), STAINED_GLASS(95),
	ENDER_CHEST(130), ANVIL(145), TRAPPED_CHEST(146), STAINED_CLAY(159), STAINED_GLASS_PANE(160), LEAVES_2(161),
	ARROW(262), STICK(280), DIAMOND_HOE(293), LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300),
	LEATHER_BOOTS(301), BOOK(340), SLIME_BALL(341), INK_SACK(351), ENDER_PEARL(368), POTION(373), BLAZE_POWDER(377),
	EYE_OF_ENDER(381), MONSTER_EGG(383), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401), REDSTONE_COMPARATOR(404),
	NAME_TAG(421), BANNER(425), SPLASH_POTION(438), TIPPED_ARROW(440), LINGERING_POTION(441), GOLD_RECORD(2256),
	GREEN_RECORD(2257), RECORD_3(2258), RECORD_4(2259), RECORD_5(2260), RECORD_6(2261), RECORD_7(2262),
	RECORD_8(2263), RECORD_9(2264), RECORD_10(2265), RECORD_11(2266), RECORD_12(2267);

	private static final Map<Integer, Material> BY_ID = new HashMap<>();
	private final int id;

	static {
		for (Material material : values())
			BY_ID.put(material.id, material);
	}

	Material(int id) {
		this.id = id;
	}

	@Deprecated
	public int getId() {
		return id;
	}

	@Deprecated
	public static Material getMaterial(int id) {
		// An id of a 1.12 material that this enum does not list gives null in this stub, unlike
		// Bukkit, which returns that material.
		return BY_ID.get(id);
	}
}
