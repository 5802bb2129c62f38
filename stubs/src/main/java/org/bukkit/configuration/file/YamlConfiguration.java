/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** A configuration kept as YAML through snakeyaml. */
public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		options.setAllowUnicode(true);
		return new Yaml(options);
	}

	@Override
	public String saveToString() {
		copyDefaultsIfAsked();
		Map<String, Object> values = toMap();
		// No header goes above the values here, while Bukkit's YamlConfiguration writes the one
		// set in options().header() as comment lines at the top.
		return values.isEmpty() ? "" : yaml().dump(values);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object loaded;
		try {
			loaded = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException("Invalid YAML", e);
		}
		map.clear();
		if (loaded instanceof Map)
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) loaded).entrySet())
				set(String.valueOf(entry.getKey()), entry.getValue());
		else if (loaded != null)
			throw new InvalidConfigurationException("Top level is not a map", null);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration configuration = new YamlConfiguration();
		try {
			if (file.exists())
				configuration.load(file);
		} catch (Exception e) {
			Logger.getLogger("Server").log(Level.SEVERE, "Cannot load " + file, e);
		}
		return configuration;
	}
}
