/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

/** The Minecraft 1.12 sounds the plug-in and its settings name. */
public enum Sound {
	ENTITY_CHICKEN_EGG, ENTITY_ENDERDRAGON_AMBIENT, ENTITY_ENDERMEN_TELEPORT, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP,
	ENTITY_VILLAGER_AMBIENT, RECORD_13, RECORD_CAT, RECORD_BLOCKS, RECORD_CHIRP, RECORD_FAR, RECORD_MALL, RECORD_MELLOHI,
	RECORD_STAL, RECORD_STRAD, RECORD_WARD, RECORD_11, RECORD_WAIT
}
