/*
 * Turns a right-click with an emote head into an emote activation. The handler matches the held
 * skull's display name against each EmoteType's formatted name. It then checks in order: emotes
 * disabled or world not enabled, an emote already active, a running cooldown, and the emote's
 * permission; any failure cancels the interaction. On success it starts the texture animation
 * through EmoteAPI, adds the player to EmoteAPI's activated and updating sets, and records a
 * cooldown expiry in a static map shared by all listener instances.
 */
package com.dalvero.GadgetsMenu.cosmetics.emotes;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.EmoteAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EmoteListener implements Listener
{
	/**
	 * Maps a player's UUID to the epoch millisecond at which their emote cooldown ends; entries
	 * are added only for players without cooldown bypass.
	 */
	private static HashMap<UUID, Long> cooldown = new HashMap<UUID, Long>();
	
	@EventHandler
	public void onPlayerClickEmote(PlayerInteractEvent e)
	{
		Player player = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName())
			{
	    		if(!player.getItemInHand().getType().equals(Material.SKULL_ITEM))
	    			return;
	    		
	    		for(EmoteType emote : EmoteType.values())
	    		{
	    			if(player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(emote.getDisplayName())))
	    			{
	    				if(EmoteAPI.isEmotesDisabled(player) || !MainAPI.isWorldEnabled(player, true))
	    				{
			    			player.updateInventory();
			    			e.setCancelled(true);
			            	return;
	    				}
	    				
		    			if(EmoteAPI.isActivated(player.getUniqueId()))
		    			{
		    				player.sendMessage(MessageType.EMOTE_IS_ACTIVATED.getFormatMessage());
		    				e.setCancelled(true);
		            		player.updateInventory();
		            		return;
		    			}
		    			if(cooldown.containsKey(player.getUniqueId()))
		    			{
		    				if(!GadgetsMenu.getPlayerManager(player).isBypassCooldown())
		    				{
		    					long cooldownTime = cooldown.get(player.getUniqueId()) - System.currentTimeMillis();
			    				if(cooldownTime > 0)
			    				{
			    					// Remaining time is rounded up to whole seconds by truncating
			    					// and adding one: 2500 ms left gives 2500/1000+1 = 3, and 1 ms
			    					// left gives 1.
			    					player.sendMessage(MessageType.COOLDOWN.getFormatMessage().replace("{COOLDOWN}", String.valueOf((cooldown.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000 + 1)));
			    					player.updateInventory();
			    					e.setCancelled(true);
			    					return;
			    				}
			    				// An expired entry is dropped so the next click passes straight
			    				// through this check.
			    				cooldown.remove(player.getUniqueId());
		    				}
		    			}
		    			
		    			if(MainAPI.noPermission(player, emote.getPermission(), true))
		    			{
		    				e.setCancelled(true);
		            		player.updateInventory();
		            		return;
		    			}

		            	EmoteAPI.updateTexture(player, emote.getTextures(), emote.getRepeatDelay());
		            	EmoteAPI.Activated().add(player.getUniqueId());
		            	EmoteAPI.UpdatingTexture().add(player.getUniqueId());
		            	// The cooldown length is read from the emote stored as selected in
		            	// PlayerCosmeticsData rather than from the clicked one; 1000L keeps the
		            	// product a long, so a 10 s cooldown stores now + 10000.
		            	if(!GadgetsMenu.getPlayerManager(player).isBypassCooldown()) cooldown.put(player.getUniqueId(), System.currentTimeMillis() + (EmoteType.valueOf(new PlayerCosmeticsData(player.getUniqueId()).getSelectedEmote()).getCooldown() * 1000L));
		            	
		            	player.updateInventory();
		            	e.setCancelled(true);
	    			}
	    		}
			}
		}
	}
	
}
