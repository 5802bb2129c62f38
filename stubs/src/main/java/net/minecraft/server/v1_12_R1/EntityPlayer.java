/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

import org.bukkit.entity.Player;

/** The server's side of a player. */
public class EntityPlayer {
	public PlayerConnection playerConnection;
	private final Player bukkitEntity;

	public EntityPlayer(Player bukkitEntity) {
		this.bukkitEntity = bukkitEntity;
		this.playerConnection = new PlayerConnection(bukkitEntity);
	}

	/** Gets off whatever the player rides. */
	public void stopRiding() {
		bukkitEntity.leaveVehicle();
	}
}
