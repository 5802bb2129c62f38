/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** What a player has open: a top inventory over the player's own. */
public class InventoryView {
	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return player.getInventory();
	}

	public org.bukkit.event.inventory.InventoryType getType() {
		return top.getType();
	}

	public String getTitle() {
		return top.getTitle();
	}

	/** The inventory a raw slot lies in. */
	public Inventory getInventory(int rawSlot) {
		return rawSlot < 0 ? null : rawSlot < top.getSize() ? top : getBottomInventory();
	}

	/** The slot within its inventory: the player's rows first, then the hotbar. */
	public int convertSlot(int rawSlot) {
		if (rawSlot < top.getSize())
			return rawSlot;
		int slot = rawSlot - top.getSize();
		return slot < 27 ? slot + 9 : slot - 27;
	}
}
