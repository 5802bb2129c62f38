/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityCombustEvent extends EntityEvent implements Cancellable {
	private final int duration;
	private boolean cancel;

	/** @param duration in seconds */
	public EntityCombustEvent(Entity combustee, int duration) {
		super(combustee);
		this.duration = duration;
	}

	/** @return how long the entity burns, in seconds */
	public int getDuration() {
		return duration;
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
