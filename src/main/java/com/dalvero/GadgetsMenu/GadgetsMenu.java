package com.dalvero.GadgetsMenu;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.configuration.MessagesManager;
import com.dalvero.GadgetsMenu.listeners.InvalidVersionListener;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.VersionManager;
import com.dalvero.GadgetsMenu.utils.unnamed.HookPluginManager;

import org.bukkit.plugin.java.JavaPlugin;

public class GadgetsMenu extends JavaPlugin {

	private static GadgetsMenu instance;
	private HookPluginManager hookPluginManager;

	public static GadgetsMenu getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		FileManager.loadFiles(getDataFolder());
		MessagesManager.importConfigMessages();
		MessagesManager.importMessages();
		MessageType.values();
		FileManager.saveFiles();

		// Only this server version has an NMS implementation.
		if (!VersionManager.is1_12_R1Version()) {
			getServer().getPluginManager().registerEvents(new InvalidVersionListener(), this);
			return;
		}

		hookPluginManager = new HookPluginManager(this);
		for (HookPluginManager.HookPlugins plugin : HookPluginManager.HookPlugins.values())
			if (hookPluginManager.isPluginEnabled(plugin))
				hookPluginManager.hookPlugins(plugin);
	}

	@Override
	public void onDisable() {
		if (FileManager.getConfigFile() != null)
			FileManager.saveFiles();
	}
}
