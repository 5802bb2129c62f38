package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.entity.Player;

/**
 * Static helpers for the cloak cosmetic. A selection lives in CloakManager, and the active cloak
 * in the player manager.
 */
public class CloakAPI {
    
    private static String guiName = null;
    /**
     * The formatted title is cached after the first read.
     */
    public static String getName() {
        if (guiName == null) {
            guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Cloaks"));
        }
        return guiName;
    }
    
    /**
     * Equip Player With Cloak
     * @param player
     * @param type
     */
    public static void equipCloak(Player player, CloakType type) {        
        // Looks up the enum constant by getName(), which must equal a constant name. Otherwise
        // valueOf throws IllegalArgumentException.
        CloakType.valueOf(type.getName()).equip(player);
        new PlayerCosmeticsData(player.getUniqueId()).setSelectedCloak(type.getName());
    }
    
    /**
     * Remove Cloak From Player
     * @param player
     * @param syncToDatabase
     */
    public static void removeCloak(Player player, boolean syncToDatabase) {
        // Does nothing unless the player has a selected cloak.
        if (CloakManager.getSelectedCloak().containsKey(player.getUniqueId())) {
        	if (CloakManager.getSelectedCloak().containsKey(player.getUniqueId()))
        		CloakManager.getSelectedCloak().remove(player.getUniqueId());
        	// The active cloak is only removed when one exists. A selection with no running cloak
        	// still gets cleared.
        	if (GadgetsMenu.getPlayerManager(player).getCurrentCloak() != null)
        		GadgetsMenu.getPlayerManager(player).removeCloak();
        	if (syncToDatabase) {
        		new PlayerCosmeticsData(player.getUniqueId()).removeSelectedCloak();
        	}
        }
    }
    
    /**
     * Check if cloaks is disabled
     * @param player
     * @return true if cloaks is disabled
     */
    public static boolean isCloaksDisabled(Player player) {
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Cloaks")) {
    		player.sendMessage(MessageType.CLOAK_IS_DISABLED.getFormatMessage());
    		return true;
    	}
    	return false;
    }
    
    /**
     * Check if cloaks is enabled
     * @return true if cloaks is enabled
     */
    public static boolean isCloaksEnabled() {
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Cloaks")) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Check if purchase cloak enabled
     * @return true if is purchase cloak enabled
     */
    public static boolean isPurchaseCloakEnabled() {
    	if (FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Cloaks") && MainAPI.isPurchaseCosmeticsEnabled()) {
            return true;
        }
        return false;
    }
    
    /**
     * Check if cloaks can be found
     * @return true if cloaks can be found
     */
    public static boolean canBeFound() {
    	if (FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Cloaks")) {
    		return true;
    	}
    	return false;
    }
}
