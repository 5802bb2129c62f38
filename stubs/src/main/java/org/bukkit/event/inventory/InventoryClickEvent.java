/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final int rawSlot;
	private final ClickType click;
	private final int hotbarButton;
	/**
	 * A plain flag in this stub, where Bukkit derives cancellation from the event's Result, DENY
	 * meaning cancelled.
	 */
	private boolean cancel;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, int hotbarButton) {
		this.view = view;
		this.rawSlot = rawSlot;
		this.click = click;
		this.hotbarButton = hotbarButton;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		return view.getInventory(rawSlot);
	}

	public int getSlot() {
		return view.convertSlot(rawSlot);
	}

	public ItemStack getCurrentItem() {
		Inventory inventory = getClickedInventory();
		return inventory == null ? null : inventory.getItem(getSlot());
	}

	public void setCurrentItem(ItemStack item) {
		getClickedInventory().setItem(getSlot(), item);
	}

	public ClickType getClick() {
		return click;
	}

	public int getHotbarButton() {
		return hotbarButton;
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
