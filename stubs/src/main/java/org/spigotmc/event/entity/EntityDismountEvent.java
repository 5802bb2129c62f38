/* Stand-in for the Spigot API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityEvent;

public class EntityDismountEvent extends EntityEvent {
	private final Entity dismounted;

	public EntityDismountEvent(Entity what, Entity dismounted) {
		super(what);
		this.dismounted = dismounted;
	}

	public Entity getDismounted() {
		return dismounted;
	}
}
