/* Stand-in for CraftBukkit 1.12 (see org/bukkit/Bukkit.java): the player class the plug-in casts to. */
package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import net.minecraft.server.v1_12_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle;

	public CraftPlayer(String name, Location location, UUID uniqueId) {
		super(name, location, uniqueId);
		this.handle = new EntityPlayer(this);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	/** Host side: puts the player at a place without events, as on joining. */
	public void setLocationQuietly(Location location) {
		getWorld().removeEntity(this);
		super.teleportQuietly(location);
		getWorld().addEntity(this);
	}

	/** Host side: the player dies. */
	public void die() {
		setDead(true);
	}

	/** Host side: the player comes back at a place. */
	public void respawn(Location location) {
		setDead(false);
		setHealth(getMaxHealth());
		setLocationQuietly(location);
	}
}
