/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location location) {
		super(EntityType.FIREWORK, location, null);
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}

	/** Bursts at once: the host prints the burst and the firework is gone. */
	public void detonate() {
		((CraftServer) Bukkit.getServer()).print("firework bursts at " + getWorld().getName() + " " + getLocation().getX() + " " + getLocation().getY() + " " + getLocation().getZ() + " " + meta.getEffects());
		remove();
	}
}
