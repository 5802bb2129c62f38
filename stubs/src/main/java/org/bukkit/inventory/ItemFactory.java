/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;

/** Host side: the kind of meta each material carries. */
public final class ItemFactory {
	private ItemFactory() {
	}

	public static ItemMeta newMeta(Material type) {
		if (type == null || type == Material.AIR)
			return null;
		switch (type) {
		case SKULL_ITEM:
			return new SkullMeta();
		case BANNER:
			return new BannerMeta();
		case LEATHER_HELMET:
		case LEATHER_CHESTPLATE:
		case LEATHER_LEGGINGS:
		case LEATHER_BOOTS:
			return new LeatherArmorMeta();
		case POTION:
		case SPLASH_POTION:
		case LINGERING_POTION:
		case TIPPED_ARROW:
			return new PotionMeta();
		case MONSTER_EGG:
			return new SpawnEggMeta();
		case FIREWORK:
			return new FireworkMeta();
		default:
			return new ItemMeta();
		}
	}
}
