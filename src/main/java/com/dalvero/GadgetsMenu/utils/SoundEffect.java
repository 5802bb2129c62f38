package com.dalvero.GadgetsMenu.utils;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * The sounds the plug-in and its settings name.
 */
public enum SoundEffect {
	ENTITY_CHICKEN_EGG,
	ENTITY_ENDERDRAGON_AMBIENT,
	ENTITY_ENDERMEN_TELEPORT,
	ENTITY_EXPERIENCE_ORB_PICKUP,
	ENTITY_PLAYER_LEVELUP,
	ENTITY_VILLAGER_AMBIENT;

	public Sound getSound() {
		return Sound.valueOf(name());
	}

	/*
	 * Plays the sound to the player alone.
	 */
	public void playSound(Player player, float volume, float pitch) {
		player.playSound(player.getLocation(), getSound(), volume, pitch);
	}

	public void playSound(Location location) {
		playSound(location, 1, 1);
	}

	/*
	 * Plays the sound at a place, to the players near it.
	 */
	public void playSound(Location location, float volume, float pitch) {
		location.getWorld().playSound(location, getSound(), volume, pitch);
	}
}
