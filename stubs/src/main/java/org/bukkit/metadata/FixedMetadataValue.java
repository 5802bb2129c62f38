/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Plugin owningPlugin;
	private final Object value;

	public FixedMetadataValue(Plugin owningPlugin, Object value) {
		this.owningPlugin = owningPlugin;
		this.value = value;
	}

	@Override
	public Object value() {
		return value;
	}

	@Override
	public String asString() {
		return value == null ? "" : value.toString();
	}

	@Override
	public boolean asBoolean() {
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(asString());
	}

	@Override
	public Plugin getOwningPlugin() {
		return owningPlugin;
	}
}
