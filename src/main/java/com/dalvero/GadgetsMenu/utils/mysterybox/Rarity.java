/*
 * Gives the four item rarities a percent chance each, taken from the config and written there with
 * the default when the key is absent.
 */
package com.dalvero.GadgetsMenu.utils.mysterybox;

import com.dalvero.GadgetsMenu.configuration.FileManager;

public enum Rarity {
	COMMON("Common", 70),
	RARE("Rare", 15),
	EPIC("Epic", 10),
	LEGENDARY("Legendary", 5);
	
	private String name;
	private int chance;
	/**
	 * Runs once per constant when the enum class first loads, so the config must be loaded by then
	 * and later config edits leave chance unchanged; the defaults add up to 100.
	 */
	Rarity(String name, int chance) {
		this.name = name;
		this.chance = chance;
		if(FileManager.getConfigFile().get("Mystery Box.Chance." + this.name) == null) {
			this.chance = chance;
			FileManager.getConfigFile().set("Mystery Box.Chance." + this.name, chance);
		} else {
			this.chance = FileManager.getConfigFile().getInt("Mystery Box.Chance." + this.name);
		}
	}
	
	public String getName() {
		return name;
	}
	
	public int getChance() {
		return chance;
	}
	
	public static Rarity getFromName(String name) throws NullPointerException {
	    for(Rarity type : values()) {
	        if(type.getName().equalsIgnoreCase(name)) {
	            return type;
	        }
	    }
		return null;
	}
}
