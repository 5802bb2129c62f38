/*
 * Names the four armor slots, from head to feet.
 */
package com.dalvero.GadgetsMenu.utils.suits;

public enum EnumArmorSlot {
	HELMET, CHESTPLATE, LEGGINGS, BOOTS;
}
