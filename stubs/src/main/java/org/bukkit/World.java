/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/** A world of the stand-in server: blocks set by hand (air elsewhere) and the entities in it. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, k -> new Block(this, x, y, z));
	}

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof LivingEntity)
				living.add((LivingEntity) entity);
		return living;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof Player)
				players.add((Player) entity);
		return players;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Location at = location.clone();
		at.setWorld(this);
		Entity entity;
		if (type == EntityType.ARMOR_STAND)
			entity = new ArmorStand(at);
		else if (type.isAlive())
			entity = new LivingEntity(type, at, null);
		else
			entity = new Entity(type, at, null);
		addEntity(entity);
		return entity;
	}

	/** Host side: an entity enters this world. */
	public void addEntity(Entity entity) {
		if (!entities.contains(entity))
			entities.add(entity);
	}

	/** Host side: an entity leaves this world. */
	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	@Override
	public String toString() {
		return "World{name=" + name + "}";
	}
}
