/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/** An entity other than a player treads on a block (farmland, a pressure plate). */
public class EntityInteractEvent extends EntityEvent implements Cancellable {
	private boolean cancel;

	public EntityInteractEvent(Entity entity) {
		super(entity);
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
