package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.api.MainAPI;

import org.bukkit.entity.Player;

public class PermissionUtils {

	/*
	 * @return true if the player has neither permission; the message names the first.
	 */
	public static boolean noPermission(Player player, String permission, String otherPermission, boolean sendMessage) {
		return MainAPI.noPermission(player, otherPermission, false) && MainAPI.noPermission(player, permission, sendMessage);
	}
}
