/*
 * Holds the same twelve discs as Track, with the same names, material numbers and slots, but pairs
 * each with the Bukkit Material of its disc item instead of a Sound.
 */
package com.dalvero.GadgetsMenu.utils.jukebox;

import org.bukkit.Material;

public enum V1_8Track {
	RECORD_13("13", 2256, Material.GOLD_RECORD, 1),
	RECORD_CAT("Cat", 2257, Material.GREEN_RECORD, 2),
	RECORD_BLOCKS("Blocks", 2258, Material.RECORD_3, 3),
	RECORD_CHIRP("Chirp", 2259, Material.RECORD_4, 4),
	RECORD_FAR("Far", 2260, Material.RECORD_5, 5),
	RECORD_MALL("Mall", 2261, Material.RECORD_6, 6),
	RECORD_MELLOHI("Mellohi", 2262, Material.RECORD_7, 7),
	RECORD_STAL("Stal", 2263, Material.RECORD_8, 11),
	RECORD_STRAD("Strad", 2264, Material.RECORD_9, 12),
	RECORD_WARD("Ward", 2265, Material.RECORD_10, 13),
	RECORD_11("11", 2266, Material.RECORD_11, 14),
	RECORD_WAIT("Wait", 2267, Material.RECORD_12, 15);
	
	private String displayName;
	private int material;
	private Material trackMaterial;
	/**
	 * Slots skip 8 to 10, going 1 to 7 and then 11 to 15.
	 */
	private int slot;
	V1_8Track(String displayName, int material, Material trackMaterial, int slot) {
		this.displayName = displayName;
		this.material = material;
		this.trackMaterial = trackMaterial;
		this.slot = slot;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public int getMaterial() {
		return material;
	}
	
	/**
	 * Returns the disc item's Material, such as GOLD_RECORD for RECORD_13.
	 */
	public Material getSoundMaterial() {
		return trackMaterial;
	}
	
	public int getSlot() {
		return slot;
	}
	
	/**
	 * Linear search in declaration order with a case-insensitive compare, so "WAIT" finds
	 * RECORD_WAIT; an unknown or null name returns null, because equalsIgnoreCase is false for
	 * null.
	 */
	public static V1_8Track getFromName(String displayName) throws NullPointerException {
	    for(V1_8Track type : values()) {
	        if(type.getDisplayName().equalsIgnoreCase(displayName)) {
	            return type;
	        }
	    }
		return null;
	}
}
