/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

public class SpawnEggMeta extends ItemMeta {
	private EntityType spawnedType;

	public void setSpawnedType(EntityType type) {
		this.spawnedType = type;
	}

	@Override
	public String describe() {
		return super.describe() + " spawns=" + spawnedType;
	}
}
