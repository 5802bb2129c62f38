/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.block;

import org.bukkit.Material;

/** A copy of a block's type and data, written back by update(). */
public class BlockState {
	private final Block block;
	private Material type;
	private byte data;

	@SuppressWarnings("deprecation")
	public BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
		this.data = block.getData();
	}

	public Block getBlock() {
		return block;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/** Writes the copy back to the block, unless the block's type has changed since. */
	@SuppressWarnings("deprecation")
	public boolean update() {
		if (block.getType() != type)
			return false;
		block.setType(type);
		block.setData(data);
		return true;
	}
}
