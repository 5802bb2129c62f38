/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.plugin.Plugin;

/** Host side: the metadata one entity or block carries, for Metadatable. */
public class MetadataStore implements Metadatable {
	private final Map<String, List<MetadataValue>> values = new LinkedHashMap<>();

	@Override
	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		List<MetadataValue> list = values.computeIfAbsent(metadataKey, k -> new ArrayList<>());
		list.removeIf(v -> v.getOwningPlugin() == newMetadataValue.getOwningPlugin());
		list.add(newMetadataValue);
	}

	@Override
	public List<MetadataValue> getMetadata(String metadataKey) {
		return new ArrayList<>(values.getOrDefault(metadataKey, new ArrayList<MetadataValue>()));
	}

	@Override
	public boolean hasMetadata(String metadataKey) {
		return values.containsKey(metadataKey);
	}

	@Override
	public void removeMetadata(String metadataKey, Plugin owningPlugin) {
		List<MetadataValue> list = values.get(metadataKey);
		if (list == null)
			return;
		list.removeIf(v -> v.getOwningPlugin() == owningPlugin);
		if (list.isEmpty())
			values.remove(metadataKey);
	}

	public Set<String> keys() {
		return values.keySet();
	}
}
