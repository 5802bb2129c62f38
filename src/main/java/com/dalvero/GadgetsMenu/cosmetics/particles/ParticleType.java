/*
 * Defines four particle cosmetics, each added to VALUES by its own constructor as the constant is
 * built, so the list keeps declaration order. Each constant takes its effect, speed and tick
 * through the inherited value method under the keys Effect, Speed and Tick. Its permission is
 * built from the lower-cased name, so FLAMES checks "gadgetsmenu.particles.flames". The static
 * values, enabled and valueOf methods all work over that one list.
 */
package com.dalvero.GadgetsMenu.cosmetics.particles;

import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.utils.ParticleEffect;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

/**
 * Particles: an effect circling above the player's head.
 */
public class ParticleType extends CosmeticItem {

	/**
	 * Declared before the constants so the list exists when their constructors add to it; placed
	 * after them it would still be null during their construction.
	 */
	private static final List<ParticleType> VALUES = new ArrayList<>();
	public static final ParticleType FLAMES = new ParticleType("Flames", "&6Flames", "377:0", Rarity.COMMON, 100, ParticleEffect.FLAME);
	public static final ParticleType HEARTS = new ParticleType("Hearts", "&cHearts", "351:1", Rarity.RARE, 250, ParticleEffect.HEART);
	public static final ParticleType MUSIC = new ParticleType("Music", "&aMusic", "2256:0", Rarity.EPIC, 500, ParticleEffect.NOTE);
	public static final ParticleType PORTAL = new ParticleType("Portal", "&5Portal", "368:0", Rarity.LEGENDARY, 1000, ParticleEffect.PORTAL);

	private ParticleEffect effect;
	private int speed;
	private long tick;

	private ParticleType(String name, String displayName, String material, Rarity rarity, int mysteryDust, ParticleEffect effect) {
		super(Category.PARTICLES, name, name, displayName, material, "gadgetsmenu.particles." + name.toLowerCase(), mysteryDust, rarity, "&7A trail of particles around you.");
		// The effect's own name is passed to value under the key Effect, and the returned string
		// is turned back into a ParticleEffect with valueOf.
		this.effect = ParticleEffect.valueOf(value("Effect", effect.getName()));
		// Speed and Tick pass 1 and 2 as the second argument to value; the tick is kept as a long.
		this.speed = value("Speed", 1);
		this.tick = value("Tick", 2);
		VALUES.add(this);
	}

	public ParticleEffect getEffect() {
		return effect;
	}

	public int getSpeed() {
		return speed;
	}

	public long getTick() {
		return tick;
	}

	public static List<ParticleType> values() {
		return VALUES;
	}

	/**
	 * Filters through the inherited enabled helper, so the result keeps the order of VALUES.
	 */
	public static List<ParticleType> enabled() {
		return enabled(VALUES);
	}

	public static ParticleType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
