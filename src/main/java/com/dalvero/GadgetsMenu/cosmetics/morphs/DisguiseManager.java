package com.dalvero.GadgetsMenu.cosmetics.morphs;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;

import org.bukkit.entity.Player;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

/**
 * Disguises players through LibsDisguises; call it only while LibsDisguises is enabled.
 */
public class DisguiseManager {

	/*
	 * Disguises the player, shown to the player as the Morphs Self View setting says, and makes the
	 * matching morph the player's current one.
	 */
	public static void disguise(Player player, DisguiseType disguiseType) {
		MobDisguise disguise = new MobDisguise(disguiseType);
		disguise.setViewSelfDisguise(GadgetsMenu.getPlayerManager(player).canSeeSelfMorph());
		DisguiseAPI.disguiseToAll(player, disguise);
		MorphType morph = MorphType.valueOfDisguise(disguiseType.name());
		if (morph != null) {
			GadgetsMenu.getPlayerManager(player).setCurrentMorph(morph);
			MorphManager.getSelectedMorph().put(player.getUniqueId(), morph.getName());
			new PlayerCosmeticsData(player.getUniqueId()).setSelectedMorph(morph.getName());
		}
	}

	public static boolean isDisguised(Player player) {
		return DisguiseAPI.isDisguised(player);
	}
}
