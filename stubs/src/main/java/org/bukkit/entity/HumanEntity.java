/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final InventoryView craftingView = new InventoryView(this, new Inventory(InventoryType.CRAFTING, 5, "Crafting"));
	private InventoryView openView;
	private ItemStack itemOnCursor;

	public HumanEntity(String name, Location location, UUID uniqueId) {
		super(EntityType.PLAYER, location, uniqueId);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Opening and closing fire no InventoryOpenEvent or InventoryCloseEvent here, unlike
	 * CraftBukkit, so no listener can see or cancel them.
	 */
	public InventoryView openInventory(Inventory inventory) {
		if (openView != null)
			closeInventory();
		openView = new InventoryView(this, inventory);
		inventory.getViewers().add(this);
		return openView;
	}

	public void closeInventory() {
		if (openView == null)
			return;
		openView.getTopInventory().getViewers().remove(this);
		openView = null;
	}

	/** The open view, or the player's own inventory when nothing is open. */
	public InventoryView getOpenInventory() {
		return openView == null ? craftingView : openView;
	}

	public ItemStack getItemOnCursor() {
		return itemOnCursor;
	}

	public void setItemOnCursor(ItemStack item) {
		this.itemOnCursor = item;
	}

	@Deprecated
	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
