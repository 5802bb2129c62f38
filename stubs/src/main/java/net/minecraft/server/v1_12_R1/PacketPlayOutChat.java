/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutChat implements Packet<Object> {
	private final IChatBaseComponent a;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.a = component;
	}

	public IChatBaseComponent getComponent() {
		return a;
	}
}
