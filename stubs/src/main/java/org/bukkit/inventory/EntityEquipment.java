/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

/** What a mob wears. */
public class EntityEquipment {
	private ItemStack helmet;

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet == null ? null : helmet.clone();
	}
}
