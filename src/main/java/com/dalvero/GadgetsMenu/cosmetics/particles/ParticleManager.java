/*
 * Keeps one static map from player UUID to a particle name; the getter returns that map itself, so
 * callers read and change it directly.
 */
package com.dalvero.GadgetsMenu.cosmetics.particles;

import java.util.HashMap;
import java.util.UUID;

/**
 * The selected particle of each player.
 */
public class ParticleManager {

	private static HashMap<UUID, String> selectedParticle = new HashMap<>();

	public static HashMap<UUID, String> getSelectedParticle() {
		return selectedParticle;
	}
}
