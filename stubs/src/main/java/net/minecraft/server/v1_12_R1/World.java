/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

/** The server's side of a world. */
public class World {
	private final org.bukkit.World world;

	public World(org.bukkit.World world) {
		this.world = world;
	}

	public org.bukkit.World getWorld() {
		return world;
	}
}
