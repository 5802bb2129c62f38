package com.dalvero.GadgetsMenu.configuration;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.utils.mysql.MySQLManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * The plug-in's files: config.yml, messages.yml, the Mystery Vault file, the pets file, one file per
 * cosmetic category and one data file per player, each a configuration that saves to its own file;
 * with Player-Data.Database a player's data is kept in the MySQL table instead.
 */
public class FileManager extends CustomConfiguration {

	private static File dataFolder;
	private static FileManager configFile;
	private static FileManager messagesFile;
	private static FileManager mysteryVaultFile;
	private static FileManager petsFile;
	private static final Map<UUID, FileManager> playerDataFiles = new HashMap<>();
	private static final Map<String, FileManager> cosmeticsFiles = new HashMap<>();

	private UUID tableRow;

	private FileManager(File file) {
		super(file);
		options().copyDefaults(true);
	}

	@Override
	public void save() {
		if (tableRow == null)
			super.save();
		else
			MySQLManager.setPlayerData(tableRow, saveToString());
	}

	/**
	 * Loads the files from the data folder, creating those that are missing.
	 */
	public static void loadFiles(File folder) {
		dataFolder = folder;
		playerDataFiles.clear();
		cosmeticsFiles.clear();
		configFile = new FileManager(new File(folder, "config.yml"));
		messagesFile = new FileManager(new File(folder, "messages.yml"));
		mysteryVaultFile = new FileManager(new File(folder, "mysteryvaults.yml"));
		petsFile = new FileManager(new File(folder, "pets.yml"));
		mysteryVaultFile.save();
		petsFile.save();
	}

	/**
	 * Writes every loaded file.
	 */
	public static void saveFiles() {
		configFile.save();
		messagesFile.save();
		mysteryVaultFile.save();
		petsFile.save();
		for (FileManager file : playerDataFiles.values())
			file.save();
		for (FileManager file : cosmeticsFiles.values())
			file.save();
	}

	public static FileManager getConfigFile() {
		return configFile;
	}

	public static FileManager getMessagesFile() {
		return messagesFile;
	}

	public static FileManager getMysteryVaultFile() {
		return mysteryVaultFile;
	}

	public static FileManager getPetsFile() {
		return petsFile;
	}

	/**
	 * The file of a cosmetic category, such as cosmetics/Hats.yml.
	 */
	public static FileManager getCosmeticsFile(String category) {
		return cosmeticsFiles.computeIfAbsent(category, name -> new FileManager(new File(new File(dataFolder, "cosmetics"), name + ".yml")));
	}

	public static FileManager getPlayerDataFile(UUID uuid) {
		return playerDataFiles.computeIfAbsent(uuid, id -> {
			if (!MainAPI.isDatabaseEnabled() || !MySQLManager.isConnected())
				return new FileManager(new File(new File(dataFolder, "data"), id + ".yml"));
			FileManager row = new FileManager(null);
			row.tableRow = id;
			try {
				row.loadFromString(MySQLManager.getPlayerData(id));
			} catch (Exception e) {
				Bukkit.getLogger().severe("Could not load the data of " + id + " from MySQL: " + e.getMessage());
			}
			return row;
		});
	}
}
