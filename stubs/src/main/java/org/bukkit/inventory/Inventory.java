/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * A class with a constructor in this stub, where Bukkit's Inventory is an interface.
 */
public class Inventory {
	private final InventoryType type;
	private final String title;
	protected final ItemStack[] items;
	private final List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public InventoryType getType() {
		return type;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/**
	 * A null material gives false in this stub, where Bukkit throws IllegalArgumentException.
	 */
	public boolean contains(Material material) {
		for (ItemStack item : items)
			if (item != null && item.getType() == material)
				return true;
		return false;
	}

	public void clear() {
		for (int i = 0; i < items.length; i++)
			items[i] = null;
	}

	public ItemStack[] getContents() {
		ItemStack[] contents = new ItemStack[items.length];
		for (int i = 0; i < items.length; i++)
			contents[i] = items[i] == null ? null : items[i].clone();
		return contents;
	}
}
