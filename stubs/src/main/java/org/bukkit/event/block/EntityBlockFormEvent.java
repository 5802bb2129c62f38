/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

/** An entity forms a block, as a snow golem leaves snow where it walks. */
public class EntityBlockFormEvent extends BlockEvent implements Cancellable {
	private final Entity entity;
	private final BlockState newState;
	private boolean cancel;

	public EntityBlockFormEvent(Entity entity, Block block, BlockState blockstate) {
		super(block);
		this.entity = entity;
		this.newState = blockstate;
	}

	public Entity getEntity() {
		return entity;
	}

	/** The block as it will be once formed. */
	public BlockState getNewState() {
		return newState;
	}

	@Override
	public boolean isCancelled() {
		return cancel;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
