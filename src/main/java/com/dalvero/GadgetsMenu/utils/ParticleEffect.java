package com.dalvero.GadgetsMenu.utils;

import org.bukkit.Location;
import org.bukkit.Particle;

/**
 * The particles the cosmetics draw.
 */
public enum ParticleEffect {
	FLAME,
	HEART,
	NOTE,
	PORTAL;

	public String getName() {
		return name();
	}

	/*
	 * Shows the particle at a place to the players there.
	 */
	public void display(Location location, float speed, int amount) {
		location.getWorld().spawnParticle(Particle.valueOf(name()), location, amount, 0, 0, 0, speed);
	}
}
