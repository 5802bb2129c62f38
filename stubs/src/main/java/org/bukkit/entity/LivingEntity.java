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
	 * when nothing is hit, the last two air blocks. Only air is seen through. The line is walked
	 * block by block (Amanatides and Woo), each block sharing a face with the one before.
	 */
	public List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance) {
		Location eye = getEyeLocation();
		Vector direction = eye.getDirection();
		double[] from = {eye.getX(), eye.getY(), eye.getZ()};
		double[] along = {direction.getX(), direction.getY(), direction.getZ()};
		int[] at = {eye.getBlockX(), eye.getBlockY(), eye.getBlockZ()};
		// Per axis: the distance along the line to the next block boundary, and between two boundaries.
		double[] next = new double[3];
		double[] between = new double[3];
		for (int a = 0; a < 3; a++) {
			between[a] = Math.abs(1 / along[a]);
			next[a] = along[a] == 0 ? Double.POSITIVE_INFINITY : (along[a] > 0 ? at[a] + 1 - from[a] : from[a] - at[a]) * between[a];
		}
		List<Block> blocks = new ArrayList<>();
		while (true) {
			Block block = getWorld().getBlockAt(at[0], at[1], at[2]);
			blocks.add(block);
			if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType())))
				break;
			int a = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (next[a] > maxDistance)
				break;
			at[a] += along[a] > 0 ? 1 : -1;
			next[a] += between[a];
		}
		while (blocks.size() < 2)
			blocks.add(0, blocks.get(0));
		return blocks.subList(blocks.size() - 2, blocks.size());
	}
}
