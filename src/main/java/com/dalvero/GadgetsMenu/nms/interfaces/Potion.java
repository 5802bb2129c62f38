/*
 * Turns a legacy numeric potion data value into a potion item for servers on 1.9 and above.
 * getPotionFromID maps the value to a PotionType and to strong and extended flags. The private
 * potion method then works out the splash and lingering flags from the material id. It hands
 * everything to the Potion class for the running server version, which writes the effect onto the
 * given item stack. The crafting menu calls it for material ids 373, 438 and 441.
 */
package com.dalvero.GadgetsMenu.nms.interfaces;

import com.dalvero.GadgetsMenu.utils.VersionManager;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;

public class Potion {
	
	/**
	 * Checks the value against a fixed chain of exact matches, and the first match decides the
	 * type and flags. In most of this table the strong form is the base value plus 32 and the
	 * extended form is the base plus 64. For example, 8193 gives REGEN, 8225 gives REGEN strong,
	 * and 8257 gives REGEN extended. Mundane is the exception: 64 is extended Mundane and 8192 is
	 * plain Mundane.
	 */
	public static ItemStack getPotionFromID(ItemStack itemStack, int material, int data) {
		ItemStack item = null;
        // Every branch passes the same item stack, material and data through, and changes only the
        // type and the two flags.
        if (data == 0) {
        	//Water
        	item = potion(PotionType.WATER, false, false, itemStack, material, data);
        } else if(data == 16) {
        	//Awkward
        	item = potion(PotionType.AWKWARD, false, false, itemStack, material, data);
        } else if(data == 32) {
        	//Thick
        	item = potion(PotionType.THICK, false, false, itemStack, material, data);
        } else if(data == 64) {
        	//Mundane (extended)
        	item = potion(PotionType.MUNDANE, false, true, itemStack, material, data);
        } else if(data == 8192) {
        	//Mundane
        	item = potion(PotionType.MUNDANE, false, false, itemStack, material, data);
        } else if(data == 8193) {
        	//Regeneration
        	item = potion(PotionType.REGEN, false, false, itemStack, material, data);
        } else if(data == 8257) {
        	//Regeneration (extended)
        	item = potion(PotionType.REGEN, false, true, itemStack, material, data);
        } else if(data == 8225) {
        	//Regeneration II
        	item = potion(PotionType.REGEN, true, false, itemStack, material, data);
        } else if(data == 8194) {
        	//Swiftness
        	item = potion(PotionType.SPEED, false, false, itemStack, material, data);
        } else if(data == 8258) {
        	//Swiftness (extended)
        	item = potion(PotionType.SPEED, false, true, itemStack, material, data);
        } else if(data == 8226) {
        	//Swiftness II
        	item = potion(PotionType.SPEED, true, false, itemStack, material, data);
        } else if(data == 8195) {
        	//Fire Resistance
        	item = potion(PotionType.FIRE_RESISTANCE, false, false, itemStack, material, data);
        } else if(data == 8197) {
        	//Instant Health
        	item = potion(PotionType.INSTANT_HEAL, false, false, itemStack, material, data);
        } else if(data == 8229) {
        	//Instant Health II
        	item = potion(PotionType.INSTANT_HEAL, true, false, itemStack, material, data);
        } else if(data == 8198) {
        	//Night Vision
        	item = potion(PotionType.NIGHT_VISION, false, false, itemStack, material, data);
        } else if(data == 8262) {
        	//Night Vision (extended)
        	item = potion(PotionType.NIGHT_VISION, false, true, itemStack, material, data);
        } else if(data == 8201) {
        	//Strength
        	item = potion(PotionType.STRENGTH, false, false, itemStack, material, data);
        } else if(data == 8265) {
        	//Strength (extended)
        	item = potion(PotionType.STRENGTH, false, true, itemStack, material, data);
        } else if(data == 8233) {
        	//Strength II
        	item = potion(PotionType.STRENGTH, true, false, itemStack, material, data);
        } else if(data == 8203) {
        	//Leaping
        	item = potion(PotionType.JUMP, false, false, itemStack, material, data);
        } else if(data == 8267) {
        	//Leaping (extended)
        	item = potion(PotionType.JUMP, false, true, itemStack, material, data);
        } else if(data == 8235) {
        	//Leaping II
        	item = potion(PotionType.JUMP, true, false, itemStack, material, data);
        } else if(data == 8205) {
        	//Water Breathing
        	item = potion(PotionType.WATER_BREATHING, false, false, itemStack, material, data);
        } else if(data == 8269) {
        	//Water Breathing (extended)
        	item = potion(PotionType.WATER_BREATHING, false, true, itemStack, material, data);
        } else if(data == 8206) {
        	//Invisibility
        	item = potion(PotionType.INVISIBILITY, false, false, itemStack, material, data);
        } else if(data == 8270) {
        	//Invisibility (extended)
        	item = potion(PotionType.INVISIBILITY, false, true, itemStack, material, data);
        } else if(data == 8207) {
        	//Luck
        	item = potion(PotionType.LUCK, false, false, itemStack, material, data);
        } else if(data == 8196) {
        	//Poison
        	item = potion(PotionType.POISON, false, false, itemStack, material, data);
        } else if(data == 8260) {
        	//Poison (extended)
        	item = potion(PotionType.POISON, false, true, itemStack, material, data);
        } else if(data == 8228) {
        	//Poison II
        	item = potion(PotionType.POISON, true, false, itemStack, material, data);
        } else if(data == 8200) {
        	//Weakness
        	item = potion(PotionType.WEAKNESS, false, false, itemStack, material, data);
        } else if(data == 8264) {
        	//Weakness (extended)
        	item = potion(PotionType.WEAKNESS, false, true, itemStack, material, data);
        } else if(data == 8202) {
        	//Slowness
        	item = potion(PotionType.SLOWNESS, false, false, itemStack, material, data);
        } else if(data == 8266) {
        	//Slowness (extended)
        	item = potion(PotionType.SLOWNESS, false, true, itemStack, material, data);
        } else if(data == 8204) {
        	//Instant Damage
        	item = potion(PotionType.INSTANT_DAMAGE, false, false, itemStack, material, data);
        } else if(data == 8236) {
        	//Instant Damage II
        	item = potion(PotionType.INSTANT_DAMAGE, true, false, itemStack, material, data);
        }
        // If no branch matched, for example with data 8208, this returns null instead of the input
        // stack, and the caller places whatever comes back into the menu slot.
        return item;
	}
	
	/**
	 * Returns the item stack built by the version-specific Potion class. If the server matches
	 * none of the listed versions, the input stack comes back unchanged.
	 */
	private static ItemStack potion(PotionType potiontype, boolean strong, boolean extended, ItemStack itemStack, int material, int data) {
		// Material 373 gives both flags false. Material 438 gives linger false and splash true,
		// and 441 gives linger true and splash false. Any other id would set both flags true, but
		// the crafting menu only sends these three.
		boolean linger = (material != 373) && (material != 438);
        boolean splash = (material != 373) && (material != 441);
        // Each branch converts the Bukkit PotionType to the version class's own enum by constant
        // name. valueOf throws IllegalArgumentException if that enum has no constant with the same
        // name, for example LUCK on a version without it.
        if(VersionManager.is1_9_R2Version()) {
        	// toItemStack receives the passed stack, so the display name and lore set by the
        	// caller are expected to carry through to the potion item.
        	return new com.dalvero.GadgetsMenu.nms.v1_9_R2.Potion(com.dalvero.GadgetsMenu.nms.v1_9_R2.Potion.PotionType.valueOf(String.valueOf(potiontype)), strong, extended, linger, splash).toItemStack(itemStack);
        } else if(VersionManager.is1_9_R1Version()) {
        	return new com.dalvero.GadgetsMenu.nms.v1_9_R1.Potion(com.dalvero.GadgetsMenu.nms.v1_9_R1.Potion.PotionType.valueOf(String.valueOf(potiontype)), strong, extended, linger, splash).toItemStack(itemStack);
        } else if(VersionManager.is1_10_R1Version()) {
        	return new com.dalvero.GadgetsMenu.nms.v1_10_R1.Potion(com.dalvero.GadgetsMenu.nms.v1_10_R1.Potion.PotionType.valueOf(String.valueOf(potiontype)), strong, extended, linger, splash).toItemStack(itemStack);
        } else if(VersionManager.is1_11_R1Version()) {
        	return new com.dalvero.GadgetsMenu.nms.v1_11_R1.Potion(com.dalvero.GadgetsMenu.nms.v1_11_R1.Potion.PotionType.valueOf(String.valueOf(potiontype)), strong, extended, linger, splash).toItemStack(itemStack);
        } else if(VersionManager.is1_12_R1Version()) {
            return new com.dalvero.GadgetsMenu.nms.v1_12_R1.Potion(com.dalvero.GadgetsMenu.nms.v1_12_R1.Potion.PotionType.valueOf(String.valueOf(potiontype)), strong, extended, linger, splash).toItemStack(itemStack);
        }
        // This is reached only when the server is none of the five listed versions, and the stack
        // is returned with no potion data applied.
        return itemStack;
	}

}
