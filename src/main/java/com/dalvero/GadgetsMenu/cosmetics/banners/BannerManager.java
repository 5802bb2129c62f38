/*
 * Holds one static map from player UUID to selected banner name; callers change entries through
 * the returned map.
 */
package com.dalvero.GadgetsMenu.cosmetics.banners;

import java.util.HashMap;
import java.util.UUID;

/**
 * The selected banner of each player.
 */
public class BannerManager {

	private static HashMap<UUID, String> selectedBanner = new HashMap<>();

	public static HashMap<UUID, String> getSelectedBanner() {
		return selectedBanner;
	}
}
