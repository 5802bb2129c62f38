package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.api.MainAPI;

import org.bukkit.entity.Player;

public class PermissionUtils {

	/*
	 * @return true if the player lacks the permission.
	 */
	public static boolean noPermission(Player player, String permission, boolean sendMessage) {
		return MainAPI.noPermission(player, permission, sendMessage);
	}

	/*
	 * @return true if the player has neither permission; the message names the first.
	 */
	public static boolean noPermission(Player player, String permission, String otherPermission, boolean sendMessage) {
		return noPermission(player, otherPermission, false) && noPermission(player, permission, sendMessage);
	}
}
