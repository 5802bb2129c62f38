/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

/** Tells a client entities are gone. */
public class PacketPlayOutEntityDestroy implements Packet<Object> {
	private final int[] a;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.a = ids;
	}

	public int[] getIds() {
		return a;
	}
}
