/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
		// A missing key becomes the text "null" in this stub, where Bukkit throws
		// InvalidDescriptionException for a missing name, main or version.
		this.name = String.valueOf(map.get("name"));
		this.main = String.valueOf(map.get("main"));
		this.version = String.valueOf(map.get("version"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) map.get("commands");
		this.commands = commands == null ? new LinkedHashMap<String, Map<String, Object>>() : commands;
	}

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
		this.commands = new LinkedHashMap<>();
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}

	@SuppressWarnings("unchecked")
	public List<String> getAliases(String command) {
		Object aliases = commands.get(command) == null ? null : commands.get(command).get("aliases");
		if (aliases == null)
			return Collections.emptyList();
		if (aliases instanceof List)
			return (List<String>) aliases;
		List<String> list = new ArrayList<>();
		list.add(String.valueOf(aliases));
		return list;
	}
}
