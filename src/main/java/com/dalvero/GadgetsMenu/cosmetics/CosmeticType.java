package com.dalvero.GadgetsMenu.cosmetics;

public enum CosmeticType
{
	/**
	 * Cosmetic categories; reordering constants changes their ordinal() and values() order.
	 */
	HATS, PARTICLES, SUITS, GADGETS, PETS, MORPHS, BANNERS, EMOTES, CLOAKS;
}
