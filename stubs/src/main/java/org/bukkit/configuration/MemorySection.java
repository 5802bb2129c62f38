/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A tree of values addressed by dot-separated paths, with defaults behind it. */
public class MemorySection implements ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();
	private MemorySection defaults;

	protected MemorySection() {
	}

	public void addDefault(String path, Object value) {
		if (defaults == null)
			defaults = new MemorySection();
		defaults.set(path, value);
	}

	private MemorySection sectionFor(String path, boolean create) {
		MemorySection section = this;
		String[] parts = path.split("\\.");
		for (int i = 0; i < parts.length - 1; i++) {
			Object child = section.map.get(parts[i]);
			if (!(child instanceof MemorySection)) {
				if (!create)
					return null;
				child = new MemorySection();
				section.map.put(parts[i], child);
			}
			section = (MemorySection) child;
		}
		return section;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public Object get(String path) {
		return get(path, defaults == null ? null : defaults.get(path));
	}

	public Object get(String path, Object def) {
		if (path.isEmpty())
			return this;
		MemorySection section = sectionFor(path, false);
		Object value = section == null ? null : section.map.get(last(path));
		return value == null ? def : value;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		MemorySection section = sectionFor(path, value != null);
		if (section == null)
			return;
		// A Map value becomes a nested section through createSection, where Bukkit's set stores
		// the map itself as the value.
		if (value == null)
			section.map.remove(last(path));
		else if (value instanceof Map)
			section.createSection(last(path), (Map<String, Object>) value);
		else
			section.map.put(last(path), value);
	}

	public ConfigurationSection createSection(String path) {
		MemorySection parent = sectionFor(path, true);
		MemorySection section = new MemorySection();
		parent.map.put(last(path), section);
		return section;
	}

	protected ConfigurationSection createSection(String path, Map<String, Object> values) {
		ConfigurationSection section = createSection(path);
		for (Map.Entry<String, Object> entry : values.entrySet())
			section.set(String.valueOf(entry.getKey()), entry.getValue());
		return section;
	}

	@Override
	public Set<String> getKeys(boolean deep) {
		return getValues(deep).keySet();
	}

	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<>();
		collect(values, "", deep);
		return values;
	}

	private void collect(Map<String, Object> into, String prefix, boolean deep) {
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			into.put(prefix + entry.getKey(), entry.getValue());
			if (deep && entry.getValue() instanceof MemorySection)
				((MemorySection) entry.getValue()).collect(into, prefix + entry.getKey() + ".", true);
		}
	}

	/** Plain maps and lists of this tree, for writing it out. */
	protected Map<String, Object> toMap() {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet())
			out.put(entry.getKey(), entry.getValue() instanceof MemorySection ? ((MemorySection) entry.getValue()).toMap() : entry.getValue());
		return out;
	}

	/** Copies every default that has no value yet. */
	protected void copyDefaults() {
		if (defaults == null)
			return;
		for (Map.Entry<String, Object> entry : defaults.getValues(true).entrySet())
			if (!(entry.getValue() instanceof MemorySection) && !isSet(entry.getKey()))
				set(entry.getKey(), entry.getValue());
	}

	public boolean isSet(String path) {
		return get(path, null) != null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? def : String.valueOf(value);
	}

	public int getInt(String path) {
		return getInt(path, 0);
	}

	public int getInt(String path, int def) {
		Object value = get(path);
		// A value that is not a Number is parsed as a double and truncated, so the string "12.7"
		// gives 12, where Bukkit's getInt gives the default for any value that is not a Number;
		// getDouble parses in the same way.
		return value instanceof Number ? ((Number) value).intValue() : parse(value, def).intValue();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : parse(value, 0).doubleValue();
	}

	private static Number parse(Object value, Number def) {
		try {
			return value == null ? def : Double.valueOf(String.valueOf(value));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public List<?> getList(String path) {
		Object value = get(path);
		return value instanceof List ? (List<?>) value : null;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		List<?> values = getList(path);
		if (values != null)
			for (Object value : values)
				if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character)
					list.add(String.valueOf(value));
		return list;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[keys=" + new LinkedHashSet<>(map.keySet()) + "]";
	}
}
