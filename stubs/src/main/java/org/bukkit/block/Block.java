/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.MetadataStore;
import org.bukkit.metadata.MetadataValue;

/** A block of a stand-in world. */
public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private final MetadataStore metadata = new MetadataStore();
	private Material type = Material.AIR;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		this.data = 0;
	}

	@Deprecated
	public byte getData() {
		return data;
	}

	@Deprecated
	public void setData(byte data) {
		this.data = data;
	}

	public BlockState getState() {
		return new BlockState(this);
	}

	public Block getRelative(int modX, int modY, int modZ) {
		return world.getBlockAt(x + modX, y + modY, z + modZ);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face.getModX(), face.getModY(), face.getModZ());
	}

	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		metadata.setMetadata(metadataKey, newMetadataValue);
	}

	public boolean hasMetadata(String metadataKey) {
		return metadata.hasMetadata(metadataKey);
	}

	@Override
	public String toString() {
		return "Block{" + world.getName() + "," + x + "," + y + "," + z + "," + type + "}";
	}
}
