package com.dalvero.GadgetsMenu.utils.worldguard;

import com.dalvero.GadgetsMenu.hook.worldguard.GMBannerFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMCloakFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMCosmeticsFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMEmoteFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMGadgetFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMHatFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMMorphFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMParticleFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMPetFlag;
import com.dalvero.GadgetsMenu.hook.worldguard.GMSuitFlag;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.flags.StateFlag;
import com.sk89q.worldguard.session.handler.Handler;

import org.bukkit.entity.Player;

/**
 * Ties the flags of FlagUtils and their handlers to WorldGuard. Called only when WorldGuard is
 * present, since this class needs its classes.
 */
public final class WorldGuardUtils {

	/*
	 * Registers the flags; WorldGuard takes new flags only before it enables, so this runs when the
	 * plug-in loads.
	 */
	public static void registerFlags() {
		for (StateFlag flag : new StateFlag[] {FlagUtils.GM_COSMETICS, FlagUtils.GM_HAT, FlagUtils.GM_PARTICLE, FlagUtils.GM_SUIT, FlagUtils.GM_GADGET,
				FlagUtils.GM_PET, FlagUtils.GM_MORPH, FlagUtils.GM_BANNER, FlagUtils.GM_EMOTE, FlagUtils.GM_CLOAK})
			WorldGuardPlugin.inst().getFlagRegistry().register(flag);
	}

	/*
	 * Registers the flags' handlers, so each player's session gets one of each.
	 */
	public static void registerHandlers() {
		for (Handler.Factory<?> factory : new Handler.Factory<?>[] {GMCosmeticsFlag.FACTORY, GMHatFlag.FACTORY, GMParticleFlag.FACTORY, GMSuitFlag.FACTORY,
				GMGadgetFlag.FACTORY, GMPetFlag.FACTORY, GMMorphFlag.FACTORY, GMBannerFlag.FACTORY, GMEmoteFlag.FACTORY, GMCloakFlag.FACTORY})
			WorldGuardPlugin.inst().getSessionManager().registerHandler(factory, null);
	}

	/*
	 * @return true if WorldGuard lets the player bypass the regions of the world the player is in.
	 */
	public static boolean hasBypass(Player player) {
		return WorldGuardPlugin.inst().getSessionManager().hasBypass(player, player.getWorld());
	}
}
