/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

public final class Color {
	public static final Color WHITE = fromRGB(0xFFFFFF);
	public static final Color BLACK = fromRGB(0x000000);
	public static final Color RED = fromRGB(0xFF0000);
	public static final Color LIME = fromRGB(0x00FF00);
	public static final Color BLUE = fromRGB(0x0000FF);
	public static final Color YELLOW = fromRGB(0xFFFF00);
	public static final Color AQUA = fromRGB(0x00FFFF);
	public static final Color FUCHSIA = fromRGB(0xFF00FF);
	public static final Color ORANGE = fromRGB(0xFFA500);
	public static final Color PURPLE = fromRGB(0x800080);
	public static final Color GREEN = fromRGB(0x008000);
	public static final Color SILVER = fromRGB(0xC0C0C0);
	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}

	public static Color fromRGB(int rgb) {
		// Bits above the low 24 are dropped here, where Bukkit's fromRGB throws
		// IllegalArgumentException for them.
		return new Color(rgb & 0xFFFFFF);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Color && ((Color) o).rgb == rgb;
	}

	@Override
	public int hashCode() {
		return rgb;
	}

	@Override
	public String toString() {
		return String.format("#%06X", rgb);
	}
}
