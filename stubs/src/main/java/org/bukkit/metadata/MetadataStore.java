/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.metadata;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Host side: the metadata one entity or block carries. */
public class MetadataStore {
	private final Map<String, List<MetadataValue>> values = new LinkedHashMap<>();

	public void setMetadata(String metadataKey, MetadataValue newMetadataValue) {
		List<MetadataValue> list = values.computeIfAbsent(metadataKey, k -> new ArrayList<>());
		list.removeIf(v -> v.getOwningPlugin() == newMetadataValue.getOwningPlugin());
		list.add(newMetadataValue);
	}

	public boolean hasMetadata(String metadataKey) {
		return values.containsKey(metadataKey);
	}

	public Set<String> keys() {
		return values.keySet();
	}
}
