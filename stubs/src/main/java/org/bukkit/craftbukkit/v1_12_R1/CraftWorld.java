/* Stand-in for CraftBukkit 1.12 (see org/bukkit/Bukkit.java): a world with its server-side handle. */
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.World;

public class CraftWorld extends World {
	private final net.minecraft.server.v1_12_R1.World handle;

	public CraftWorld(String name) {
		super(name);
		this.handle = new net.minecraft.server.v1_12_R1.World(this);
	}

	public net.minecraft.server.v1_12_R1.World getHandle() {
		return handle;
	}
}
