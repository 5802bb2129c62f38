/*
 * Parses the minor and patch numbers out of the Bukkit version string and answers each version
 * check from them, reparsing on every call with nothing cached.
 */
package com.dalvero.GadgetsMenu.utils;

import org.bukkit.Bukkit;

/**
 * Version checks from the Minecraft version the server reports, such as "1.12.2".
 */
public class VersionManager {

	/**
	 * For "1.12.2-R0.1-SNAPSHOT" the text before the first dash is "1.12.2", giving {12, 2}; "1.9"
	 * has no patch part and gives {9, 0}.
	 */
	private static int[] version() {
		String[] parts = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
		return new int[] {Integer.parseInt(parts[1]), parts.length > 2 ? Integer.parseInt(parts[2]) : 0};
	}

	public static boolean is1_9OrAbove() {
		return version()[0] >= 9;
	}

	public static boolean is1_9_R1Version() {
		// 1.9 through 1.9.3 count as R1, and 1.9.4 and later 1.9 releases as R2.
		return version()[0] == 9 && version()[1] < 4;
	}

	public static boolean is1_9_R2Version() {
		return version()[0] == 9 && version()[1] >= 4;
	}

	public static boolean is1_10_R1Version() {
		return version()[0] == 10;
	}

	public static boolean is1_11_R1Version() {
		return version()[0] == 11;
	}

	public static boolean is1_12_R1Version() {
		return version()[0] == 12;
	}
}
