/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.entity;

import java.util.Collection;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.Cancellable;

public class PotionSplashEvent extends EntityEvent implements Cancellable {
	/**
	 * This stub gives no getIntensity or setIntensity for these values, unlike Bukkit.
	 */
	private final Map<LivingEntity, Double> affectedEntities;
	private boolean cancel;

	public PotionSplashEvent(ThrownPotion potion, Map<LivingEntity, Double> affectedEntities) {
		super(potion);
		this.affectedEntities = affectedEntities;
	}

	public ThrownPotion getPotion() {
		return (ThrownPotion) entity;
	}

	public Collection<LivingEntity> getAffectedEntities() {
		return affectedEntities.keySet();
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
