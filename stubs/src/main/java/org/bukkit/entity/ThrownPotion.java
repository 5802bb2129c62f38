/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

/** A thrown splash potion. */
public class ThrownPotion extends Entity {
	public ThrownPotion(Location location) {
		super(EntityType.SPLASH_POTION, location, null);
	}
}
