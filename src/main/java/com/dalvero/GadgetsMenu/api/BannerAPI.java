/*
 * Builds banner menu icons and wears a banner on a player's head as a cosmetic, with config checks
 * for the banner feature. Menu icons are copies of a template stack with a ChatUtil-formatted name
 * and lore, placed in a given slot and returned. equipBanner first clears the other head
 * cosmetics, drops any helmet still worn, then sets a banner named by "GadgetsMenu.Settings.Banner
 * Name" and saves the choice through PlayerCosmeticsData. removeBanner recognises the worn banner
 * only by that same configured name, and clears the player's entry in BannerManager's UUID-keyed
 * selection map.
 */
package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GlowUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class BannerAPI {

    /**
     * Filled on the first getName call and then reused, so later edits to the config key are not
     * re-read by this method.
     */
    private static String guiName = null;
    public static String getName() {
        if (guiName == null) {
            guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Banners"));
        }
        return guiName;
    }
    
    /**
     * The template is copied, so the caller's stack is left unchanged. The cast needs a banner
     * item. When lore is null, setLore is skipped and the copy keeps its own lore.
     */
    public static ItemStack inventoryBanner(Inventory Inv, ItemStack itemStack, String displayName, List<String> lore, int slot) {
        ItemStack item = new ItemStack(itemStack);
        BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) {
            for (String loreLine : lore) {
                itemLore.add(ChatUtil.format(loreLine));
            }
            itemMeta.setLore(itemLore);
        }
        item.setItemMeta(itemMeta);
        Inv.setItem(slot, item);
        return item;
    }
    
    /**
     * Lore is built in this order: base lore, then permission lines if "Permission.Show in Lore"
     * is set, then either the "Already Selected" or the "Click To Select" lines from the messages
     * file. permissionLore must be non-null whenever that flag is on.
     */
    public static ItemStack inventorySelectedBanner(Player player, Inventory Inv, ItemStack itemStack, String displayName, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID,String> selected) {
        ItemStack item = new ItemStack(itemStack);
        BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) {
            for (String loreLine : lore) {
                itemLore.add(ChatUtil.format(loreLine));
            }
        }
        if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
            for (String permissionLine : permissionLore) {
                itemLore.add(ChatUtil.format(permissionLine));
            }
        }
        // setLore runs only if one of the two sources could have added lines; otherwise the copied
        // stack keeps its own lore.
        if (lore != null || FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
            itemMeta.setLore(itemLore);
        }
        item.setItemMeta(itemMeta);
        // The stored value is compared with the formatted display name, so `selected` must hold
        // formatted names. For example, a UUID mapped to ChatUtil.format("&aRed") matches an icon
        // built with displayName "&aRed", and that icon glows.
        if (selected.containsKey(player.getUniqueId()) && selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
            if (FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
                for (String line : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
                    itemLore.add(ChatUtil.format(line));
                }
                itemMeta.setLore(itemLore);
                item.setItemMeta(itemMeta);
            }
            // The result of addGlow replaces `item`, so the glowing stack is the one placed and
            // returned.
            item = GlowUtil.addGlow(item);
        } else {
            if (FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
                for (String line : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
                    itemLore.add(ChatUtil.format(line));
                }
                itemMeta.setLore(itemLore);
                item.setItemMeta(itemMeta);
            }
        }
        Inv.setItem(slot, item);
        return item;
    }
    
    /**
     * Equip Player With Banner
     * @param player
     */
    public static void equipBanner(Player player, BannerType bannerType) {
    	// Hat, suit helmet and emote are cleared with database sync. The old banner is cleared
    	// without sync because the new choice is saved at the end.
    	HatAPI.removeHat(player, true);
    	SuitAPI.removeHelmet(player, true);
    	EmoteAPI.removeEmote(player, true);
    	BannerAPI.removeBanner(player, false);
        // Any helmet still worn is dropped at the player's feet rather than overwritten.
        if (player.getInventory().getHelmet() != null) {
        	player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
        	player.getInventory().setHelmet(null); player.updateInventory();
        }
        ItemStack item = new ItemStack(bannerType.getPattern());
        BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
    	// This display name is the marker removeBanner checks, so both methods must read the same
    	// key.
    	itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Banner Name")));
        item.setItemMeta(itemMeta);
        player.getInventory().setHelmet(item);
        new PlayerCosmeticsData(player.getUniqueId()).setSelectedBanner(bannerType.getName());
    }
    
    /**
     * Remove Banner From Player
     * @param player
     */
    public static void removeBanner(Player player, boolean syncToDatabase) {
    	// The method acts if a helmet is worn or the player has a selection entry. The helmet is
    	// cleared only if its name equals the configured banner name, so other helmets stay. The
    	// map entry is dropped on its own, and the database only changes when syncToDatabase is
    	// true.
    	if (player.getInventory().getHelmet() != null 
    			|| BannerManager.getSelectedBanner().containsKey(player.getUniqueId())) {
    		if (player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getItemMeta() != null && player.getInventory().getHelmet().getItemMeta().getDisplayName() != null
            		&& player.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Banner Name")))) {
    			try {
                	player.getInventory().setHelmet(null);
    			} catch (Exception Ex) {
    				Ex.printStackTrace();
    			}
        	}
    		if (BannerManager.getSelectedBanner().containsKey(player.getUniqueId())) {
    			BannerManager.getSelectedBanner().remove(player.getUniqueId());
    		}
    		if (syncToDatabase) {
            	new PlayerCosmeticsData(player.getUniqueId()).removeSelectedBanner();
    		}
    	}
    }
    
    /**
     * Check if banners is disabled
     * @param player
     * @return true if banners is disabled
     */
    public static boolean isBannersDisabled(Player player) {
    	// Unlike isBannersEnabled, this also sends the player the disabled message.
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Banners")) {
    		player.sendMessage(MessageType.BANNER_IS_DISABLED.getFormatMessage());
    		return true;
    	}
    	return false;
    }
    
    /**
     * Check if banners is enabled
     * @return true if banners is enabled
     */
    public static boolean isBannersEnabled() {
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Banners")) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Check if purchase banner enabled
     * @return true if is purchase banner enabled
     */
    public static boolean isPurchaseBannerEnabled() {
    	// Both the banner-specific flag and MainAPI's global purchase switch must be on.
    	if (FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Banners") && MainAPI.isPurchaseCosmeticsEnabled()) {
            return true;
        }
        return false;
    }
    
    /**
     * Check if banners can be found
     * @return true if banners can be found
     */
    public static boolean canBeFound() {
    	if (FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Banners")) {
    		return true;
    	}
    	return false;
    }
}
