package com.dalvero.GadgetsMenu.nms.v1_12_R1;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

/**
 * A potion as 1.9 and later build it: a potion type with its strong and extended forms, drunk,
 * splashed or lingering.
 */
public class Potion {

	public enum PotionType {
		WATER, AWKWARD, THICK, MUNDANE, REGEN, SPEED, FIRE_RESISTANCE, INSTANT_HEAL, NIGHT_VISION, STRENGTH, JUMP,
		WATER_BREATHING, INVISIBILITY, POISON, WEAKNESS, SLOWNESS, INSTANT_DAMAGE, LUCK
	}

	private PotionType type;
	private boolean strong;
	private boolean extended;
	private boolean linger;
	private boolean splash;

	public Potion(PotionType type, boolean strong, boolean extended, boolean linger, boolean splash) {
		this.type = type;
		this.strong = strong;
		this.extended = extended;
		this.linger = linger;
		this.splash = splash;
	}

	/*
	 * @return the item, made the potion; its name and lore stay.
	 */
	public ItemStack toItemStack(ItemStack item) {
		ItemStack potion = item.clone();
		potion.setType(linger ? Material.LINGERING_POTION : splash ? Material.SPLASH_POTION : Material.POTION);
		potion.setDurability((short) 0);
		PotionMeta meta = (PotionMeta) potion.getItemMeta();
		meta.setBasePotionData(new PotionData(org.bukkit.potion.PotionType.valueOf(type.name()), extended, strong));
		potion.setItemMeta(meta);
		return potion;
	}
}
