/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class ArmorStand extends LivingEntity {
	private boolean visible = true;
	private boolean gravity = true;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location, null);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}
}
