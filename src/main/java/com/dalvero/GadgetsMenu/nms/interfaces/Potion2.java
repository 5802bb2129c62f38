/*
 * Declares one method that builds a Potion2 from an ItemStack plus two integer values.
 */
package com.dalvero.GadgetsMenu.nms.interfaces;

import org.bukkit.inventory.ItemStack;

public interface Potion2 {
    Potion2 getPotionFromID(ItemStack item, int id, int data);
}
