package com.dalvero.GadgetsMenu.utils;

import java.util.List;

import org.bukkit.entity.Player;

public class PermissionUtil {

	/*
	 * @return true if the player has at least one of the permissions.
	 */
	public static boolean containsPermission(Player player, List<String> permissions) {
		for (String permission : permissions)
			if (player.hasPermission(permission))
				return true;
		return false;
	}
}
