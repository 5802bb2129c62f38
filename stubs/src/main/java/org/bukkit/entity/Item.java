/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/** An item lying in the world. */
public class Item extends Entity {
	private ItemStack itemStack;

	public Item(Location location, ItemStack itemStack) {
		super(EntityType.DROPPED_ITEM, location, null);
		this.itemStack = itemStack.clone();
	}

	@Override
	public String getCustomName() {
		return super.getCustomName() != null ? super.getCustomName() : itemStack.toString();
	}
}
