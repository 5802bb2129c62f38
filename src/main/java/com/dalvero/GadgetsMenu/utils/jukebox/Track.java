/*
 * Lists the twelve music discs, pairing each display name with an int material number, the Bukkit
 * Sound the disc plays and a slot number, and finds a disc by its display name.
 */
package com.dalvero.GadgetsMenu.utils.jukebox;

import org.bukkit.Sound;

public enum Track {
	
	RECORD_13("13", 2256, Sound.RECORD_13, 1),
	RECORD_CAT("Cat", 2257, Sound.RECORD_CAT, 2),
	RECORD_BLOCKS("Blocks", 2258, Sound.RECORD_BLOCKS, 3),
	RECORD_CHIRP("Chirp", 2259, Sound.RECORD_CHIRP, 4),
	RECORD_FAR("Far", 2260, Sound.RECORD_FAR, 5),
	RECORD_MALL("Mall", 2261, Sound.RECORD_MALL, 6),
	RECORD_MELLOHI("Mellohi", 2262, Sound.RECORD_MELLOHI, 7),
	RECORD_STAL("Stal", 2263, Sound.RECORD_STAL, 11),
	RECORD_STRAD("Strad", 2264, Sound.RECORD_STRAD, 12),
	RECORD_WARD("Ward", 2265, Sound.RECORD_WARD, 13),
	RECORD_11("11", 2266, Sound.RECORD_11, 14),
	RECORD_WAIT("Wait", 2267, Sound.RECORD_WAIT, 15);
	
	private String displayName;
	private int material;
	private Sound sound;
	/**
	 * Slot numbers run 1 to 7 and then 11 to 15, with 8 to 10 left out.
	 */
	private int slot;
	Track(String displayName, int material, Sound sound, int slot) {
		this.displayName = displayName;
		this.material = material;
		this.sound = sound;
		this.slot = slot;
	}
	
	public String getDisplayName() {
		return displayName;
	}
	
	public int getMaterial() {
		return material;
	}
	
	public Sound getSoundTrack() {
		return sound;
	}
	
	public int getSlot() {
		return slot;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose display name matches
	 * ignoring case, so "cat" gives RECORD_CAT; no match, or a null argument, gives null.
	 */
	public static Track getFromName(String displayName) throws NullPointerException {
	    for(Track type : values()) {
	        if(type.getDisplayName().equalsIgnoreCase(displayName)) {
	            return type;
	        }
	    }
		return null;
	}
}
