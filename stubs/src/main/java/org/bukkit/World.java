/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;

/** A world of the stand-in server: blocks set by hand (air elsewhere) and the entities in it. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	/** This tick's particles by type: how many, and where the first of them were. */
	private final Map<Particle, Integer> shownCounts = new LinkedHashMap<>();
	private final Map<Particle, Location> shownAt = new HashMap<>();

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
		return spawnEntity(location, type, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}

	/** Host side: spawns an entity for a reason (CUSTOM for a plug-in). */
	public Entity spawnEntity(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		Location at = location.clone();
		at.setWorld(this);
		Entity entity;
		if (type == EntityType.ARMOR_STAND)
			entity = new ArmorStand(at);
		else if (type.isAlive())
			entity = new LivingEntity(type, at, null);
		else
			entity = new Entity(type, at, null);
		return spawned(entity, reason);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		Item drop = new Item(location.clone(), item);
		drop.getLocation().setWorld(this);
		addEntity(drop);
		return drop;
	}

	/** Spawns an entity of a class the stand-in knows: a firework or an armour stand. */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		Location at = location.clone();
		at.setWorld(this);
		Entity entity;
		if (type == Firework.class)
			entity = new Firework(at);
		else if (type == ArmorStand.class)
			entity = new ArmorStand(at);
		else
			throw new IllegalArgumentException("Cannot spawn an entity for " + type);
		return type.cast(spawned(entity, CreatureSpawnEvent.SpawnReason.CUSTOM));
	}

	/** A living entity enters the world only when its CreatureSpawnEvent is not cancelled. */
	private Entity spawned(Entity entity, CreatureSpawnEvent.SpawnReason reason) {
		if (entity instanceof LivingEntity) {
			CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) entity, reason);
			Bukkit.getPluginManager().callEvent(event);
			if (event.isCancelled()) {
				((CraftServer) Bukkit.getServer()).print("spawn of entity " + entity.getEntityId() + " " + entity.getType() + " cancelled");
				return entity;
			}
		}
		addEntity(entity);
		return entity;
	}

	/** Players within 16 blocks hear the sound. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player player : getPlayers())
			if (player.getLocation().distanceSquared(location) <= 256)
				player.playSound(location, sound, volume, pitch);
	}

	public void playEffect(Location location, Effect effect, int data) {
		((CraftServer) Bukkit.getServer()).print(name + ": " + effect + " " + data + " at " + at(location));
	}

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		shownCounts.merge(particle, count, Integer::sum);
		shownAt.putIfAbsent(particle, location.clone());
	}

	/** Host side: prints this tick's particles, one line per type, and forgets them. */
	public void showParticles() {
		for (Map.Entry<Particle, Integer> shown : shownCounts.entrySet())
			((CraftServer) Bukkit.getServer()).print(name + ": " + shown.getValue() + " " + shown.getKey() + " particles at " + at(shownAt.get(shown.getKey())));
		shownCounts.clear();
		shownAt.clear();
	}

	private static String at(Location location) {
		return String.format(Locale.ROOT, "%.1f %.1f %.1f", location.getX(), location.getY(), location.getZ());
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
