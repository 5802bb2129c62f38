/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Host side: the kind of meta each material carries. */
public final class ItemFactory {
	private ItemFactory() {
	}

	public static ItemMeta newMeta(Material type) {
		if (type == null || type == Material.AIR)
			return null;
		return new ItemMeta();
	}
}
