/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

/** Tells a client a living entity is there; the stand-in keeps the entity to show its name. */
public class PacketPlayOutSpawnEntityLiving implements Packet<Object> {
	private int a;
	private final Entity entity;

	public PacketPlayOutSpawnEntityLiving(Entity entity) {
		this.a = entity.getId();
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
