/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.block.banner.Pattern;

/**
 * No getBaseColor or getPatterns in this stub, unlike Bukkit; the values show only in describe().
 */
public class BannerMeta extends ItemMeta {
	private DyeColor baseColor;
	private List<Pattern> patterns = new ArrayList<>();

	public void setBaseColor(DyeColor color) {
		this.baseColor = color;
	}

	public void addPattern(Pattern pattern) {
		patterns.add(pattern);
	}

	@Override
	public BannerMeta clone() {
		BannerMeta meta = (BannerMeta) super.clone();
		meta.patterns = new ArrayList<>(patterns);
		return meta;
	}

	@Override
	public String describe() {
		return super.describe() + (baseColor == null ? "" : " base=" + baseColor) + (patterns.isEmpty() ? "" : " patterns=" + patterns);
	}
}
