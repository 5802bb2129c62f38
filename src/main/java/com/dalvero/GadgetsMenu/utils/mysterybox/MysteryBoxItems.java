/*
 * Ties each mystery box item to a name, a text placeholder and the cosmetic enum class it belongs
 * to.
 */
package com.dalvero.GadgetsMenu.utils.mysterybox;

import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;

public enum MysteryBoxItems {
	
	SUPERHERO("Superhero", "{SUPERHERO}", CloakType.class);
	private String name;
	private String placeholder;
	private Class<?> clazz;
	MysteryBoxItems(String name, String placeholder, Class<?> clazz) {
		this.name = name;
		this.placeholder = placeholder;
		this.clazz = clazz;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPlaceholder() {
		return placeholder;
	}
	
	public Class<?> getClazz() {
		return clazz;
	}
	
	/**
	 * For CloakType entries, calls CloakType.valueOf with name, which must match a constant
	 * exactly and throws IllegalArgumentException otherwise; other classes give null.
	 */
	public String getItemDisplayName() {
		if(clazz == CloakType.class) {
			return CloakType.valueOf(name).getDisplayName();
		}
		return null;
	}
}
