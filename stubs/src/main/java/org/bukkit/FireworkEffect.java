/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Type type;
	private final boolean flicker;
	private final boolean trail;
	private final List<Color> colors;
	private final List<Color> fadeColors;

	private FireworkEffect(Builder builder) {
		this.type = builder.type;
		this.flicker = builder.flicker;
		this.trail = builder.trail;
		this.colors = new ArrayList<>(builder.colors);
		this.fadeColors = new ArrayList<>(builder.fadeColors);
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return "FireworkEffect{" + type + ",colors=" + colors + ",fade=" + fadeColors + ",flicker=" + flicker + ",trail=" + trail + "}";
	}

	public static final class Builder {
		private Type type = Type.BALL;
		private boolean flicker;
		private boolean trail;
		private final List<Color> colors = new ArrayList<>();
		private final List<Color> fadeColors = new ArrayList<>();

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		/**
		 * Here and in withFade each element is cast, so a non-Color element throws
		 * ClassCastException and a null is stored, where Bukkit throws IllegalArgumentException
		 * for both.
		 */
		public Builder withColor(Iterable<?> colors) {
			for (Object color : colors)
				this.colors.add((Color) color);
			return this;
		}

		public Builder withFade(Iterable<?> colors) {
			for (Object color : colors)
				this.fadeColors.add((Color) color);
			return this;
		}

		public FireworkEffect build() {
			if (colors.isEmpty())
				throw new IllegalStateException("Cannot make FireworkEffect without any color");
			return new FireworkEffect(this);
		}
	}
}
