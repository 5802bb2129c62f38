/*
 * Shows one small, invisible armor stand to chosen players through packets. spawn creates the
 * entity, its spawn packet and a destroy packet for the same entity id. Show methods send the
 * spawn packet and record the player; hide methods send the destroy packet and remove the player.
 * Until spawn runs, the show and hide methods return without sending anything.
 */
package com.dalvero.GadgetsMenu.nms.v1_8_R2.armorstand;

import com.dalvero.GadgetsMenu.nms.interfaces.entity.IndividualArmorStand;
import com.dalvero.GadgetsMenu.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_8_R2.AxisAlignedBB;
import net.minecraft.server.v1_8_R2.EntityArmorStand;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_8_R2.World;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class IndividualEntityArmorStand implements IndividualArmorStand {
	
	private EntityArmorStand entityArmorStand;
	private World world;
	/**
	 * Players sent the spawn packet and not the destroy packet since; the contains checks keep
	 * duplicates out.
	 */
	private ArrayList<Player> players = new ArrayList<Player>();
	private Packet<?> createPacket;
	private Packet<?> destroyPacket;
	
	public IndividualEntityArmorStand(World world) {
		this.world = world;
		if(this.world == null)
			throw new IllegalArgumentException("The world cannot be empty!");
	}
	
	@Override
	public void spawn(double x, double y, double z) {
		EntityArmorStand as = new EntityArmorStand(world);
		as.setInvisible(true);
		as.setSmall(true);
		as.setArms(false);
		as.setGravity(true);
		as.setBasePlate(true);
		
		// Sets the private field "bi" to Integer.MAX_VALUE; any exception is ignored, so spawning
		// carries on if the field cannot be set.
		try{ReflectionUtils.setPrivateField(net.minecraft.server.v1_8_R2.EntityArmorStand.class, as, "bi", Integer.MAX_VALUE);}catch (Exception e){}
		
		as.a(new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D));
		as.setPosition(x, y, z);
		
		this.entityArmorStand = as;
		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(this.entityArmorStand);
		this.createPacket = packet;
		// The destroy packet is built on every spawn, from the entity id in the spawn packet's "a"
		// field, so hiding removes the entity spawned last. If reflection fails it is not built
		// and hiding does nothing.
		try {
			Field field = PacketPlayOutSpawnEntityLiving.class.getDeclaredField("a");
            field.setAccessible(true);
            this.destroyPacket = new PacketPlayOutEntityDestroy(new int[] { (int) field.get(packet) });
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
		if(this.entityArmorStand == null)
			return;
		
		//Hide from all players.
		hideToAll();
		
		//Remove the entityarmorstand from the world.
		this.entityArmorStand.dead = true;
		// hideToAll has already run while the entity and destroy packet were still set; clearing
		// them first would make it return early and leave the stand on screen.
		this.entityArmorStand = null;
		
		// createPacket is kept, but the show methods still stop early because the entity is now
		// null.
		this.destroyPacket = null;
	
		//Remove all players from the cache players.
		this.players.clear();
	}
	
	@Override
	public void setCustomName(String name) {
		// Names longer than 300 characters are cut to their first 300, so 350 characters become
		// 300; null skips the check.
		if(name != null && name.length() > 300)
			name = name.substring(0, 300);
		
		// Requires spawn first, as the entity is dereferenced without a null check.
		this.entityArmorStand.setCustomName(name);
		this.entityArmorStand.setCustomNameVisible((name != null && !name.isEmpty()));
	}

	@Override
	public String getCustomName() {
		if(this.entityArmorStand == null)
			return null;
		
		if(!this.entityArmorStand.hasCustomName())
			return null;
		
		return this.entityArmorStand.getCustomName();
	}

	@Override
	public void showTo(Player player) {
		if(this.entityArmorStand == null)
			return;
		
		if(this.createPacket == null)
			return;
		
		//Send to player.
		sendPacket(player, this.createPacket);
				
		// The packet is sent again on each call, yet the player is recorded only once.
		if(!this.players.contains(player))
			this.players.add(player);
	}
	
	@Override
	public void hideTo(Player player) {
		if(this.entityArmorStand == null)
			return;
		
		if(this.destroyPacket == null)
			return;
		
		//Send to player.
		sendPacket(player, this.destroyPacket);
				
		// The destroy packet is sent even to players not in the list; only listed ones are
		// removed.
		if(this.players.contains(player))
			this.players.remove(player);
	}
	
	@Override
	public void showToAll() {
		// Records every player online at this moment; players who join afterwards do not see the
		// stand.
		if(this.entityArmorStand == null)
			return;
		
		if(this.createPacket == null)
			return;
		
		//Send to all players.
		for(Player p : Bukkit.getOnlinePlayers()) {
			//Send to player.
			sendPacket(p, this.createPacket);
			
			//Insert into cache list.
			if(!this.players.contains(p))
				this.players.add(p);
		}
	}

	@Override
	public void hideToAll() {
		// Iterates a copy because removing from the list during iteration would throw
		// ConcurrentModificationException; the list is empty afterwards.
		if(this.entityArmorStand == null)
			return;
		
		if(this.destroyPacket == null)
			return;
		
		//Despawn from all players.
		for(Player p : new ArrayList<Player>(this.players)) {
			//Send to player.
			sendPacket(p, this.destroyPacket);
			
			//Remove from the cache list.
			if(this.players.contains(p))
				this.players.remove(p);
		}
	}
	
	@Override
	public void showToCachePlayers() {
		// Resends the spawn packet and leaves the list unchanged, so it can iterate the list
		// directly.
		if(this.entityArmorStand == null)
			return;
		
		if(this.createPacket == null)
			return;
		
		//Send to all players.
		for(Player p : this.players)
			sendPacket(p, this.createPacket);
	}
	
	@Override
	public void hideToCachePlayers() {
		if(this.entityArmorStand == null)
			return;
		
		if(this.destroyPacket == null)
			return;
		
		//Despawn from all players.
		for(Player p : new ArrayList<Player>(this.players)) {
			//Send to player.
			sendPacket(p, this.destroyPacket);
			
			//Remove from the cache list.
			if(this.players.contains(p))
				this.players.remove(p);
		}
	}
	
	@Override
	public ArrayList<Player> getCachePlayers() {
		// Hands out the live list rather than a copy, so a caller's edits change whom the hide
		// methods and despawn reach.
		return this.players;
	}
	
	private void sendPacket(Player player, Packet<?> packet) {
		((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
	}
}
