/*
 * YAML configuration bound to one file. It is loaded when the object is made and written back by
 * save(); failures are logged and not thrown.
 */
package com.dalvero.GadgetsMenu.configuration;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML configuration tied to its file: read when made, written by save().
 */
public class CustomConfiguration extends YamlConfiguration {

	private final File file;

	public CustomConfiguration(File file) {
		this.file = file;
		try {
			// A null or missing file is skipped, leaving the configuration empty, as FileManager's
			// MySQL rows require.
			if (file != null && file.exists())
				load(file);
		} catch (Exception e) {
			Bukkit.getLogger().severe("Could not load " + file + ": " + e.getMessage());
		}
	}

	public void save() {
		try {
			save(file);
		} catch (IOException e) {
			Bukkit.getLogger().severe("Could not save " + file + ": " + e.getMessage());
		}
	}
}
