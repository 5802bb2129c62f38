/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionData;
import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {
	private PotionData data = new PotionData(PotionType.UNCRAFTABLE, false, false);

	public void setBasePotionData(PotionData data) {
		this.data = data;
	}

	@Override
	public String describe() {
		return super.describe() + " potion=" + data;
	}
}
