package com.dalvero.GadgetsMenu.utils;

/**
 * Permissions the plug-in checks, each by its node. The region bypasses let a player keep a
 * cosmetic where a WorldGuard region denies it (see hook/worldguard).
 */
public enum EnumPermission {
	BYPASS_COSMETICS_IN_REGION("gadgetsmenu.bypass.region.cosmetics"),
	BYPASS_HAT_IN_REGION("gadgetsmenu.bypass.region.hat"),
	BYPASS_PARTICLE_IN_REGION("gadgetsmenu.bypass.region.particle"),
	BYPASS_SUIT_IN_REGION("gadgetsmenu.bypass.region.suit"),
	BYPASS_GADGET_IN_REGION("gadgetsmenu.bypass.region.gadget"),
	BYPASS_PET_IN_REGION("gadgetsmenu.bypass.region.pet"),
	BYPASS_MORPH_IN_REGION("gadgetsmenu.bypass.region.morph"),
	BYPASS_BANNER_IN_REGION("gadgetsmenu.bypass.region.banner"),
	BYPASS_EMOTE_IN_REGION("gadgetsmenu.bypass.region.emote"),
	BYPASS_CLOAK_IN_REGION("gadgetsmenu.bypass.region.cloak");

	private final String permission;

	EnumPermission(String permission) {
		this.permission = permission;
	}

	public String getPermission() {
		return permission;
	}
}
