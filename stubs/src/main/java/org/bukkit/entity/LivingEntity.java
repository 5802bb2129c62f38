/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private double health = 20;
	private double maxHealth = 20;

	public LivingEntity(EntityType type, Location location, UUID uniqueId) {
		super(type, location, uniqueId);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth)
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}
}
