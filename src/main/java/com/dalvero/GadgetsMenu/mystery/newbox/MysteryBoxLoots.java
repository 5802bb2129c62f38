package com.dalvero.GadgetsMenu.mystery.newbox;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.utils.mysterybox.Quality;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the loot a Mystery Box gives.
 */
public class MysteryBoxLoots {

	/*
	 * Picks one of the box's seven loots: a rarity the box holds, drawn by the "Mystery Box.Chance"
	 * of each, then one of the box's loots of that rarity.
	 * @return "rarity %% category %% name"
	 */
	public static String giveLoot(Quality quality, String loots) {
		String[] fields = loots.split("\\ %% ");
		List<Rarity> held = new ArrayList<>();
		int total = 0;
		for (int i = 1; i + 2 < fields.length; i += 3) {
			Rarity rarity = Rarity.getFromName(fields[i]);
			if (rarity != null && !held.contains(rarity)) {
				held.add(rarity);
				total += rarity.getChance();
			}
		}
		int roll = GadgetsMenu.random().nextInt(Math.max(total, 1));
		Rarity drawn = held.get(0);
		for (Rarity rarity : held) {
			if (roll < rarity.getChance()) {
				drawn = rarity;
				break;
			}
			roll -= rarity.getChance();
		}
		List<String> candidates = new ArrayList<>();
		for (int i = 1; i + 2 < fields.length; i += 3)
			if (Rarity.getFromName(fields[i]) == drawn)
				candidates.add(fields[i] + " %% " + fields[i + 1] + " %% " + fields[i + 2]);
		return candidates.get(GadgetsMenu.random().nextInt(candidates.size()));
	}
}
