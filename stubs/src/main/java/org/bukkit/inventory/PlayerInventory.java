/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** Slots 0-8 the hotbar, 9-35 the rest, 36-39 boots to helmet, 40 the off hand. */
public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 41, "Player");
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public void setHelmet(ItemStack item) {
		setItem(39, item);
	}

	public ItemStack[] getArmorContents() {
		return new ItemStack[] {getBoots(), getLeggings(), getChestplate(), getHelmet()};
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++)
			setItem(36 + i, items.length > i ? items[i] : null);
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8)
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		this.heldItemSlot = slot;
	}

	/** The held item; an empty hand holds air. */
	@Deprecated
	public ItemStack getItemInHand() {
		return getItem(heldItemSlot) == null ? new ItemStack(Material.AIR) : getItem(heldItemSlot);
	}
}
