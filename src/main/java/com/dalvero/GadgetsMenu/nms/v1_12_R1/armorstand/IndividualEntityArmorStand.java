/*
 * Presents an invisible, small marker armor stand to selected players purely through packets sent
 * to their connections; the entity is never added to the world. spawn creates the entity and
 * caches a create packet and a destroy packet made from its id. The show methods send the create
 * packet and record players in a cache list; the hide methods send the destroy packet and drop
 * them. No show or hide method does anything before spawn, or after despawn until spawn runs
 * again.
 */
package com.dalvero.GadgetsMenu.nms.v1_12_R1.armorstand;

import com.dalvero.GadgetsMenu.nms.interfaces.entity.IndividualArmorStand;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_12_R1.AxisAlignedBB;
import net.minecraft.server.v1_12_R1.EntityArmorStand;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class IndividualEntityArmorStand implements IndividualArmorStand {

	/**
	 * Last spawned entity, or null before spawn and after despawn; checked first by every show and
	 * hide method.
	 */
	private EntityArmorStand entityArmorStand;
	private World world;
	/**
	 * Cache of players shown the stand and not hidden since, without duplicates.
	 */
	private ArrayList<Player> players = new ArrayList<Player>();

	private Packet<?> createPacket;
	/**
	 * Null before spawn, after despawn, or when reading the entity id by reflection failed.
	 */
	private Packet<?> destroyPacket;

	public IndividualEntityArmorStand(World world) {
		this.world = world;
		// A null world is refused here, so spawn can hand it to the entity constructor unchecked.
		if (this.world == null) {
			throw new IllegalArgumentException("The world cannot be empty!");
		}
	}

	@Override
	public void spawn(double x, double y, double z) {
		EntityArmorStand as = new EntityArmorStand(world);
		as.setInvisible(true);
		as.setSmall(true);
		as.setArms(false);
		as.setNoGravity(true);
		as.setBasePlate(true);
		as.setMarker(true);
		as.collides = false;
		as.a(new AxisAlignedBB(0.00D, 0.00D, 0.00D, 0.00D, 0.00D, 0.00D));
		as.setPosition(x, y, z);
		entityArmorStand = as;

		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(entityArmorStand);
		createPacket = packet;

		// Built on every spawn from the entity id in the spawn packet's field "a", so hiding removes
		// the entity spawned last. If reflection fails it is not built and hiding does nothing.
		try {
			Field field = PacketPlayOutSpawnEntityLiving.class.getDeclaredField("a");
			field.setAccessible(true);
			destroyPacket = new PacketPlayOutEntityDestroy((int) field.get(packet));
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void despawn() {
		if (entityArmorStand == null) {
			return;
		}
		// Must precede clearing the fields, because hideToAll returns early once either is null.
		hideToAll();
		entityArmorStand.dead = true;
		// createPacket survives, yet show calls stop at the entity check until spawn runs again.
		entityArmorStand = null;
		// Cleared with the entity it destroys.
		destroyPacket = null;
		players.clear();
	}

	@Override
	public void setCustomName(String name) {
		// Names over 300 characters are cut to the first 300, so a 320-character name keeps
		// characters 0 to 299. The tag shows only for a non-null, non-empty name.
		if (name != null)
			if (name.length() > 300)
				name = name.substring(0, 300);
		// The entity alone is updated; the createPacket from spawn is not rebuilt.
		entityArmorStand.setCustomName(name);
		entityArmorStand.setCustomNameVisible(name != null && !name.isEmpty());
	}

	@Override
	public String getCustomName() {
		if (entityArmorStand == null) {
			return null;
		} else {
			// No entity and no custom name both give null.
			if (!entityArmorStand.hasCustomName()) {
				return null;
			} else {
				return entityArmorStand.getCustomName();
			}
		}
	}

	@Override
	public void showTo(Player player) {

		if (entityArmorStand == null) {
			return;
		}
		if (createPacket == null) {
			return;
		}
		sendPacket(player, createPacket);
		// Each call sends a packet, but the player is added only once.
		if (!players.contains(player)) {
			players.add(player);
		}
	}

	@Override
	public void hideTo(Player player) {
		if (entityArmorStand == null) {
			return;
		}
		if (destroyPacket == null) {
			return;
		}
		// Sent even to a player not in the cache.
		sendPacket(player, destroyPacket);
		if (players.contains(player)) {
			players.remove(player);
		}
	}

	@Override
	public void showToAll() {
		if (entityArmorStand == null) {
			return;
		}
		if (createPacket == null) {
			return;
		}
		// Players joining later are not included.
		for (Player p : Bukkit.getOnlinePlayers()) {
			sendPacket(p, createPacket);
			if (!players.contains(p)) {
				players.add(p);
			}
		}
	}

	@Override
	public void hideToAll() {
		if (entityArmorStand == null) {
			return;
		}
		if (destroyPacket == null) {
			return;
		}
		// Iterate over a copy, players are removed while looping
		for (Player p : new ArrayList<Player>(players)) {
			// The destroy packet goes only to cached players.
			sendPacket(p, destroyPacket);
			if (players.contains(p)) {
				players.remove(p);
			}
		}
	}

	@Override
	public void showToCachePlayers() {
		if (entityArmorStand == null) {
			return;
		}
		if (createPacket == null) {
			return;
		}
		// Sends to each cached player and changes nothing, so the live list is iterated.
		for (Player p : players) {
			sendPacket(p, createPacket);
		}
	}

	@Override
	public void hideToCachePlayers() {
		if (entityArmorStand == null) {
			return;
		}
		if (destroyPacket == null) {
			return;
		}
		// Iterate over a copy, players are removed while looping
		for (Player p : new ArrayList<Player>(players)) {
			// Same body as hideToAll: cached players are sent the destroy packet, and the list
			// ends empty.
			sendPacket(p, destroyPacket);
			if (players.contains(p)) {
				players.remove(p);
			}
		}
	}

	@Override
	public ArrayList<Player> getCachePlayers() {
		// Hands out the list itself, not a copy.
		return this.players;
	}

	// Basic function; Send packet
	private void sendPacket(Player player, Packet<?> packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}

}
