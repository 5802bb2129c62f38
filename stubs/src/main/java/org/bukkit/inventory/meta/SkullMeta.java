/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory.meta;

/** A head's meta; its texture is kept in the private field "profile", set by reflection. */
public class SkullMeta extends ItemMeta {
	private Object profile;

	@Override
	public String describe() {
		return super.describe() + (profile == null ? "" : " profile=" + profile);
	}
}
