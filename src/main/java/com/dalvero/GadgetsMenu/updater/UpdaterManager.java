package com.dalvero.GadgetsMenu.updater;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * With "Check Update" on, reads the newest version once at enable from the address in
 * "Update Address" (nothing is read while it is empty) and compares it with the plug-in's.
 */
public class UpdaterManager {

	private static String newestVersion;

	public static void checkForUpdate() {
		newestVersion = null;
		String address = FileManager.getConfigFile().getString("Update Address", "");
		if (!FileManager.getConfigFile().getBoolean("Check Update") || address.isEmpty())
			return;
		try {
			URLConnection connection = new URL(address).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				newestVersion = in.readLine().trim();
			}
		} catch (IOException | RuntimeException e) {
			GadgetsMenu.getInstance().getLogger().warning("Could not check for updates: " + e);
		}
	}

	/*
	 * @return true if the newest version read differs from the plug-in's.
	 */
	public static boolean isUpdateAvailable() {
		return newestVersion != null && !newestVersion.equals(GadgetsMenu.getInstance().getDescription().getVersion());
	}

	public static String getMessage() {
		return ChatUtil.format("&aGadgetsMenu &b" + newestVersion + " &ais available; this server runs &b" + GadgetsMenu.getInstance().getDescription().getVersion() + "&a.");
	}
}
