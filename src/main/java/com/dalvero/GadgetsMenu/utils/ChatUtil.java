package com.dalvero.GadgetsMenu.utils;

import org.bukkit.ChatColor;

public class ChatUtil {

	/*
	 * Turns '&' colour codes into colours.
	 */
	public static String format(String message) {
		return message == null ? null : ChatColor.translateAlternateColorCodes('&', message);
	}

	/*
	 * Removes colours, whether written with '&' or already formatted.
	 */
	public static String stripColor(String message) {
		return ChatColor.stripColor(format(message));
	}
}
