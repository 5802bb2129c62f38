/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory.meta;

/** A head's meta; its texture is kept in the private field "profile", set by reflection. */
public class SkullMeta extends ItemMeta {
	private Object profile;
	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}

	@Override
	public String describe() {
		return super.describe() + (owner == null ? "" : " owner=" + owner) + (profile == null ? "" : " profile=" + profile);
	}
}
