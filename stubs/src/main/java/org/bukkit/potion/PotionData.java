/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.potion;

public final class PotionData {
	private final PotionType type;
	private final boolean extended;
	private final boolean upgraded;

	public PotionData(PotionType type, boolean extended, boolean upgraded) {
		if (extended && upgraded)
			throw new IllegalArgumentException("Potion cannot be both extended and upgraded");
		this.type = type;
		this.extended = extended;
		this.upgraded = upgraded;
	}

	@Override
	public String toString() {
		return type + (upgraded ? " II" : "") + (extended ? " extended" : "");
	}
}
