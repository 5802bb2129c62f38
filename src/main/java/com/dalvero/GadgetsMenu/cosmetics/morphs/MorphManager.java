/*
 * Holds one static map from player UUID to selected morph name; DisguiseManager.disguise writes to
 * it.
 */
package com.dalvero.GadgetsMenu.cosmetics.morphs;

import java.util.HashMap;
import java.util.UUID;

/**
 * The selected morph of each player.
 */
public class MorphManager {

	private static HashMap<UUID, String> selectedMorph = new HashMap<>();

	public static HashMap<UUID, String> getSelectedMorph() {
		return selectedMorph;
	}
}
