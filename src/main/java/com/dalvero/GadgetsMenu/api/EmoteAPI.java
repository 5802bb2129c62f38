/*
 * Handles emote cosmetics: an emote skull item in the configured gadget slot and animated head
 * textures played by a repeating task. Two shared static UUID lists track state. Membership in
 * UpdatingTexture is the run flag that updateTexture's task checks on each run, so removing a
 * player from it, as removeEmote does, ends that player's animation on the next run. equipEmote
 * clears the other head and gadget-slot cosmetics, drops leftover items, puts the emote item in
 * the slot and saves the choice. getSkull builds textured player heads by placing a GameProfile
 * into the skull meta through reflection.
 */
package com.dalvero.GadgetsMenu.api;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class EmoteAPI {
    
    /**
     * Players whose emote is active. This class only reads and removes entries. Removal goes
     * through remove(Object), because a UUID argument cannot pick the index overload.
     */
    private static ArrayList<UUID> Activated = new ArrayList<UUID>();
    /**
     * The run flag for each player's animation task. These plain ArrayLists are only safe to touch
     * from the main server thread.
     */
    private static ArrayList<UUID> UpdatingTexture = new ArrayList<UUID>();
    
    private static String guiName = null;
    public static String getName() {
        if (guiName == null) {
            guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Emotes"));
        }
        return guiName;
    }
    
    /**
     * Equip Player With Emote
     * @param player
     * @param emoteType
     */
    public static void equipEmote(Player player, EmoteType emoteType) {
    	// Other cosmetics are cleared with database sync first. The current emote is cleared
    	// without sync, since the new selection is saved at the end.
    	HatAPI.removeHat(player, true);
    	SuitAPI.removeHelmet(player, true);
    	GadgetAPI.removeGadget(player, true);
    	MorphAPI.removeMorph(player, true);
    	BannerAPI.removeBanner(player, true);
    	removeEmote(player, false);
        if (player.getInventory().getHelmet() != null) {
        	player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
        	player.getInventory().setHelmet(null); player.updateInventory();
        }
        // Whatever sits in the configured gadget slot is dropped, because the emote item takes
        // that slot. The configured value must be a valid inventory index.
        int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
        if (player.getInventory().getItem(slot) != null) {
        	player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());
        	player.getInventory().setItem(slot, null); player.updateInventory();
        }
        ItemStack item = emoteType.getSkull(emoteType.getIconTexture());
        player.getInventory().setItem(FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot"), item);
        new PlayerCosmeticsData(player.getUniqueId()).setSelectedEmote(emoteType.getName());
    }
    
    /**
     * Remove Emote from Player
     * @param player
     * @param syncToDatabase
     */
    public static void removeEmote(Player player, boolean syncToDatabase) {
    	// The helmet is cleared only if its name equals the configured "Emote Name" that getSkull
    	// gives animation frames. The slot item is cleared only if its name matches some
    	// EmoteType's formatted display name.
    	int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
    	if (player.getInventory().getHelmet() != null
    			|| player.getInventory().getItem(slot) != null
    			|| EmoteAPI.UpdatingTexture().contains(player.getUniqueId())
    			|| EmoteManager.getSelectedEmote().containsKey(player.getUniqueId())) {
    		if (player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getItemMeta() != null && player.getInventory().getHelmet().getItemMeta().getDisplayName() != null
            		&& player.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Emote Name")))) {
    			try {
                	player.getInventory().setHelmet(null);
    			} catch (Exception Ex) {
    				Ex.printStackTrace();
    			}
        	}
    		// For example, a slot item named like the second emote type is cleared on that
    		// iteration. Later iterations see an empty slot and skip it.
    		for (EmoteType emote : EmoteType.values()) {
    			if (player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null
    					&& player.getInventory().getItem(slot).getItemMeta().getDisplayName().equals(ChatUtil.format(emote.getDisplayName()))) {
    				player.getInventory().setItem(slot, null);
    			}
    		}
    		// Removing the player here makes a running updateTexture task clear the helmet and
    		// stop on its next run.
    		if (EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
            	EmoteAPI.UpdatingTexture().remove(player.getUniqueId());
        	}
    		if (EmoteManager.getSelectedEmote().containsKey(player.getUniqueId())) {
    			EmoteManager.getSelectedEmote().remove(player.getUniqueId());
    		}
    		if (syncToDatabase) {
        		new PlayerCosmeticsData(player.getUniqueId()).removeSelectedEmote();
    		}
    	}
    }
    
    /**
     * Update Player Emote with texture
     * @param player : Player
     * @param textures : List String Texture
     * @param tick : Long
     */
    public static void updateTexture(Player player, ArrayList<String> textures, Long tick) {
        // Callers must add the player to UpdatingTexture before starting, or the first run stops
        // at once. The task runs on the main thread, as it changes the shared lists and the
        // inventory, first after 1 tick and then every `tick` ticks.
        // With 3 textures and tick 2, frames show at ticks 1, 3 and 5, and the run at tick 7
        // finishes.
        BukkitRunnable runnable = new BukkitRunnable() {
            // Starts at -1 so the first increment shows frame 0.
            int step = -1;
			@Override
			public void run() {
				// If the player went offline, the helmet and both lists are reset.
				if (!player.isOnline()) {
					step = textures.size();
					player.getInventory().setHelmet(null);
					if (EmoteAPI.Activated().contains(player.getUniqueId())) {
						EmoteAPI.Activated().remove(player.getUniqueId());
                    }
					if (EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
						EmoteAPI.UpdatingTexture().remove(player.getUniqueId());
                    }
					this.cancel();
				}
				// This is the stop signal from removeEmote, or from a task that never had the
				// player added.
				if (!EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
					step = textures.size();
					player.getInventory().setHelmet(null);
					if (EmoteAPI.Activated().contains(player.getUniqueId())) {
						EmoteAPI.Activated().remove(player.getUniqueId());
                    }
					if (EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
						EmoteAPI.UpdatingTexture().remove(player.getUniqueId());
                    }
					this.cancel();
				}
				step = step + 1;
				try {
					// Frames run while step is below the list size. The first run past the end
					// clears the helmet and both lists, reloads the saved hat and banner data, and
					// cancels the task.
					if (step <= textures.size()-1) {
		            	player.getInventory().setHelmet(EmoteAPI.getSkull(textures.get(step)));
		            } else {
		            	player.getInventory().setHelmet(null);
		            	if (EmoteAPI.Activated().contains(player.getUniqueId())) {
		            		EmoteAPI.Activated().remove(player.getUniqueId());
		            	}
		            	if (EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
		            		EmoteAPI.UpdatingTexture().remove(player.getUniqueId());
                      	}
		            	new PlayerCosmeticsData(player.getUniqueId()).loadSelectedHatData();
		            	new PlayerCosmeticsData(player.getUniqueId()).loadSelectedBannerData();
		            	this.cancel();
		            }
				} catch (Exception ex) {
					player.getInventory().setHelmet(null);
					if (EmoteAPI.Activated().contains(player.getUniqueId())) {
	            		EmoteAPI.Activated().remove(player.getUniqueId());
	            	}
	            	if (EmoteAPI.UpdatingTexture().contains(player.getUniqueId())) {
	            		EmoteAPI.UpdatingTexture().remove(player.getUniqueId());
                  	}
	            	new PlayerCosmeticsData(player.getUniqueId()).loadSelectedHatData();
	            	new PlayerCosmeticsData(player.getUniqueId()).loadSelectedBannerData();
					ex.printStackTrace();
				}
			}
		};
		// `tick` is unboxed here, so it must not be null.
		runnable.runTaskTimer(GadgetsMenu.getInstance(), 1L, tick);
    }
    
    /**
     * Player with activated emote
     * @return list uuid
     */
    public static ArrayList<UUID> Activated() {
    	// Returns the live shared list, not a copy, so changes made by callers affect every check
    	// in this class.
    	return Activated;
    }
    
    /**
     * if player activated emote
     * @param uuid
     * @return true if player activated emote
     */
    public static boolean isActivated(UUID uuid) {
    	if (Activated.contains(uuid)) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * List of uuid in updating texture task
     * @return list uuid
     */
    public static ArrayList<UUID> UpdatingTexture() {
    	return UpdatingTexture;
    }
    
    /**
     * is player in updating texture task
     * @param uuid
     * @return true if player in updating texture task
     */
    public static boolean isUpdatingTexture(UUID uuid) {
    	if (UpdatingTexture.contains(uuid)) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Get Skull with texture from url
     * @param url
     * @return : ItemStack
     */
    public static ItemStack getSkull(String url) {
        // The argument is only the texture id. It is appended to the texture server's base address
        // here.
        url = "http://textures.minecraft.net/texture/" + url;                
        // Durability 3 selects the player-head variant of the legacy SKULL_ITEM material.
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        if(url == null || url.isEmpty())                
            return skull;
        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
        // Every frame carries the configured emote name, which removeEmote uses to recognise the
        // helmet.
        skullMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Emote Name")));
        // A profile with a random UUID gets a "textures" property whose value is the Base64 of a
        // JSON object holding the skin URL.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        Field profileField = null;
        try {
			// The skull meta class must have a declared field named "profile". If the lookup or
			// the set fails, the stack trace is printed.
			profileField = skullMeta.getClass().getDeclaredField("profile");
		} catch (NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		assert profileField != null;
		profileField.setAccessible(true);
        try {
			profileField.set(skullMeta, profile);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
        skull.setItemMeta(skullMeta);
        return skull;
    }
    
    /**
     * Check if emotes is disabled
     * @param player
     * @return true if emotes is disabled
     */
    public static boolean isEmotesDisabled(Player player) {
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Emotes")) {
    		player.sendMessage(MessageType.EMOTE_IS_DISABLED.getFormatMessage());
    		return true;
    	}
    	return false;
    }
    
    /**
     * Check if emotes is enabled
     * @return true if emotes is enabled
     */
    public static boolean isEmotesEnabled() {
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Emotes")) {
    		return false;
    	}
    	return true;
    }
    
    /**
     * Check if purchase emote enabled
     * @return true if is purchase emote enabled
     */
    public static boolean isPurchaseEmoteEnabled() {
    	if (FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Emotes") && MainAPI.isPurchaseCosmeticsEnabled()) {
            return true;
        }
        return false;
    }
    
    /**
     * Check if emotes can be found
     * @return true if emotes can be found
     */
    public static boolean canBeFound() {
    	if (FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Emotes")) {
    		return true;
    	}
    	return false;
    }
}
