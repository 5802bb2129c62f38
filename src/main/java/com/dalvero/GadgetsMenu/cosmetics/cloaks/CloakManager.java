/*
 * Holds one static map from player UUID to selected cloak name; CloakType.equip writes to it.
 */
package com.dalvero.GadgetsMenu.cosmetics.cloaks;

import java.util.HashMap;
import java.util.UUID;

/**
 * The selected cloak of each player.
 */
public class CloakManager {

	private static HashMap<UUID, String> selectedCloak = new HashMap<>();

	public static HashMap<UUID, String> getSelectedCloak() {
		return selectedCloak;
	}
}
