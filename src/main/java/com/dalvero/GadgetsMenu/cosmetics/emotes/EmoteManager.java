/*
 * Holds one static map from player UUID to selected emote name; callers change entries through the
 * returned map.
 */
package com.dalvero.GadgetsMenu.cosmetics.emotes;

import java.util.HashMap;
import java.util.UUID;

/**
 * The selected emote of each player.
 */
public class EmoteManager {

	private static HashMap<UUID, String> selectedEmote = new HashMap<>();

	public static HashMap<UUID, String> getSelectedEmote() {
		return selectedEmote;
	}
}
