/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import java.util.UUID;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private double health = 20;
	private double maxHealth = 20;
	private final EntityEquipment equipment = new EntityEquipment();

	public LivingEntity(EntityType type, Location location, UUID uniqueId) {
		super(type, location, uniqueId);
	}

	public EntityEquipment getEquipment() {
		return equipment;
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

	/**
	 * The last air block and the first other block along the line of sight, within the distance;
	 * when nothing is hit, the last two air blocks. Only air is seen through.
	 */
	public List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance) {
		Location eye = getEyeLocation();
		Vector step = eye.getDirection().multiply(0.05);
		List<Block> blocks = new ArrayList<>();
		Location at = eye.clone();
		for (int i = 0; i <= maxDistance * 20; i++, at.add(step)) {
			Block block = at.getBlock();
			if (blocks.isEmpty() || !blocks.get(blocks.size() - 1).equals(block))
				blocks.add(block);
			if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType())))
				break;
		}
		while (blocks.size() < 2)
			blocks.add(0, blocks.get(0));
		return blocks.subList(blocks.size() - 2, blocks.size());
	}
}
