/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.metadata.MetadataStore;
import org.bukkit.metadata.MetadataValue;
import org.spigotmc.event.entity.EntityDismountEvent;

/** An entity of the stand-in server's worlds. */
public class Entity {
	private static int nextEntityId = 1;
	private final int entityId = nextEntityId++;
	private final UUID uniqueId;
	private final EntityType type;
	private final MetadataStore metadata = new MetadataStore();
	private final List<Entity> passengers = new ArrayList<>();
	private Location location;
	private Entity vehicle;
	private String customName;
	private boolean customNameVisible;
	private boolean dead;
	private int fireTicks;

	public Entity(EntityType type, Location location, UUID uniqueId) {
		this.type = type;
		this.location = location.clone();
		this.uniqueId = uniqueId == null ? UUID.randomUUID() : uniqueId;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public int getEntityId() {
		return entityId;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * This stub always moves the entity and returns true. CraftBukkit refuses a dead entity or one
	 * carrying passengers, and dismounts a riding entity before moving it.
	 */
	public boolean teleport(Location to) {
		World from = getWorld();
		location = to.clone();
		if (from != to.getWorld()) {
			from.removeEntity(this);
			to.getWorld().addEntity(this);
		}
		return true;
	}

	/** Host side: moves the entity without events or a change of world list. */
	protected void teleportQuietly(Location to) {
		location = to.clone();
	}

	public void remove() {
		dead = true;
		eject();
		leaveVehicle();
		getWorld().removeEntity(this);
	}

	public boolean isDead() {
		return dead;
	}

	protected void setDead(boolean dead) {
		this.dead = dead;
	}

	public boolean isValid() {
		return !dead && getWorld().getEntities().contains(this);
	}

	public String getName() {
		return customName != null ? customName : type.name();
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		this.customName = name;
	}

	public void setCustomNameVisible(boolean flag) {
		this.customNameVisible = flag;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int ticks) {
		this.fireTicks = ticks;
	}

	public boolean addPassenger(Entity passenger) {
		if (passenger == this || passengers.contains(passenger))
			return false;
		passenger.leaveVehicle();
		passengers.add(passenger);
		passenger.vehicle = this;
		return true;
	}

	/** The passenger gets off; an EntityDismountEvent tells the plug-ins. */
	public boolean removePassenger(Entity passenger) {
		if (!passengers.remove(passenger))
			return false;
		passenger.vehicle = null;
		Bukkit.getPluginManager().callEvent(new EntityDismountEvent(passenger, this));
		return true;
	}

	public boolean eject() {
		boolean had = !passengers.isEmpty();
		for (Entity passenger : new ArrayList<>(passengers))
			passenger.leaveVehicle();
		return had;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	public boolean leaveVehicle() {
		return vehicle != null && vehicle.removePassenger(this);
	}

	/**
	 * Each entity's position alone is tested against the half-widths x, y and z. The server tests
	 * entity bounding boxes instead, so here a large entity whose position lies just outside the
	 * box is missed.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : getWorld().getEntities()) {
			Location l = entity.location;
			if (entity != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y && Math.abs(l.getZ() - location.getZ()) <= z)
				nearby.add(entity);
		}
		return nearby;
	}

	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		metadata.setMetadata(metadataKey, newMetadataValue);
	}

	public boolean hasMetadata(String metadataKey) {
		return metadata.hasMetadata(metadataKey);
	}

	/** Host side: the metadata keys, for the console's entity list. */
	public java.util.Set<String> getMetadataKeys() {
		return metadata.keys();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{id=" + entityId + ",type=" + type + "}";
	}
}
