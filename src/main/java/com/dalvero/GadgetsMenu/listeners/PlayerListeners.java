/*
 * Keeps each player's menu item, saved cosmetics and mystery box reward timer in step with join,
 * quit, world change, death, respawn, sneak and dismount. On join it registers and syncs the
 * player's data, gives the item and reloads cosmetics in enabled worlds, and starts a repeating
 * RewardSystem task stored on the player manager, which quit later cancels. Every world check
 * calls MainAPI.isWorldEnabled(player, false). Per-player state lives in the manager returned by
 * GadgetsMenu.getPlayerManager.
 */
package com.dalvero.GadgetsMenu.listeners;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.updater.UpdaterManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.mysterybox.RewardSystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.spigotmc.event.entity.EntityDismountEvent;

public class PlayerListeners implements Listener {
	
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerJoin(PlayerJoinEvent e) {
        final Player player = e.getPlayer();
        FileManager config = FileManager.getConfigFile();
        GadgetsMenu.getPlayerManager(player).registerToFile();
        GadgetsMenu.getPlayerManager(player).syncData();
        GadgetsMenu.getPlayerManager(player).updatePlayerName();
        if(MainAPI.isWorldEnabled(player, false)) {
        	 MainAPI.giveMenuItem(player, config.getInt("Menu Item.Slot"));
        	 // Saved selections are loaded first so that removeDisabledCosmetics then acts on what
        	 // was just loaded.
        	 new PlayerCosmeticsData(player.getUniqueId()).loadSelectedCosmeticsData();
        	 MainAPI.removeDisabledCosmetics(player);
        }
        // The update notice goes only to players with the checkupdate permission, and only when an
        // update is available.
        if (player.hasPermission("gadgetsmenu.commands.checkupdate")) {
			if (UpdaterManager.isUpdateAvailable()) {
             player.sendMessage(MainAPI.getPrefix() + UpdaterManager.getMessage());
         }
     }
        if(config.getBoolean("Mystery Box.Mystery-Box-Reward.Enabled")) {
	        if(MysteryBoxAPI.isMysteryBoxEnabled(player, false)) {
	        	// The global config flag and the per-player MysteryBoxAPI check must both pass.
	        	// The task's initial delay and period both come from getRepeatTime(), in ticks,
	        	// and the returned task is kept on the player manager so quit can cancel it.
	        	GadgetsMenu.getPlayerManager(player).setMysteryBoxRewardRunnable(Bukkit.getServer().getScheduler().runTaskTimer(GadgetsMenu.getInstance(), new RewardSystem(player), RewardSystem.getRepeatTime(), RewardSystem.getRepeatTime()));
	        }
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerQuit(final PlayerQuitEvent e) {
        final Player player = e.getPlayer();
        // The menu item and cosmetics are removed only for a player who quits from an enabled
        // world; the reward timer is cancelled either way.
        if(MainAPI.isWorldEnabled(player, false)) {
        	MainAPI.removeMenuItem(player);
            MainAPI.removeActivatedCosmetics(player, false);
        }
        if(FileManager.getConfigFile().getBoolean("Mystery Box.Mystery-Box-Reward.Enabled")) {
	        if(MysteryBoxAPI.isMysteryBoxEnabled(player, false)) {
	        	// The null check covers a player whose reward task was never stored.
	        	if (GadgetsMenu.getPlayerManager(player).getMysteryBoxRewardRunnable() != null) {
		        	Bukkit.getScheduler().cancelTask(GadgetsMenu.getPlayerManager(player).getMysteryBoxRewardRunnable().getTaskId());
	        	}
	        }
        }
    }
    
    @EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerChangeWorld(final PlayerChangedWorldEvent e) {
		final Player player = e.getPlayer();
       // Moving into a disabled world strips the item and cosmetics with true, where quit and
       // death pass false.
       if(!MainAPI.isWorldEnabled(player, false)) {
    	   MainAPI.removeMenuItem(player);
    	   MainAPI.removeActivatedCosmetics(player, true);
       }else {
    	   MainAPI.giveMenuItem(player, FileManager.getConfigFile().getInt("Menu Item.Slot"));
    	   // In an enabled world, the current pet is removed and only the pet data is reloaded,
    	   // not the full set of cosmetics.
    	   PetAPI.removePet(player, false);
    	   new PlayerCosmeticsData(player.getUniqueId()).loadSelectedPetData();
       }
	}
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDeath(PlayerDeathEvent e) {
       // Players carrying "NPC" metadata are skipped.
       if (!(e.getEntity() instanceof Player) || e.getEntity().hasMetadata("NPC")) return;
       final Player player = e.getEntity();
       FileManager File = FileManager.getConfigFile();
       int Slot = File.getInt("Menu Item.Slot");
       if(!MainAPI.isWorldEnabled(player, false)) return;
       // The menu item is recognised only as the item in the configured slot whose display name
       // equals the formatted configured name. It is removed from both the drops and the slot, so
       // it is not dropped on death while other items are.
       if(player.getInventory().getItem(Slot) != null && player.getInventory().getItem(Slot).hasItemMeta() && player.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu Item.Name")))) {
       e.getDrops().remove(player.getInventory().getItem(Slot));
       player.getInventory().setItem(Slot, null);
       }
       MainAPI.removeActivatedCosmetics(player, false);
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		final Player player = e.getPlayer();
       if(!MainAPI.isWorldEnabled(player, false)) return;
       MainAPI.giveMenuItem(player, FileManager.getConfigFile().getInt("Menu Item.Slot"));
       // The menu item is given at once, but cosmetics reload 10 ticks later (half a second at 20
       // ticks per second), so they load after the respawn has finished rather than inside the
       // event.
       new BukkitRunnable() {
		   @Override
		   public void run() {
		      new PlayerCosmeticsData(player.getUniqueId()).loadSelectedCosmeticsData();
		   }
       }.runTaskLater(GadgetsMenu.getInstance(), 10L);
	}
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onToggleSneak(PlayerToggleSneakEvent e){
    	if(!MainAPI.isWorldEnabled(e.getPlayer(), false)) return;
    	// Sneaking in an enabled world makes the player leave their vehicle through the NMS
    	// manager.
    	GadgetsMenu.getNMSManager().leaveVehicle(e.getPlayer());
    }
    
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDismountPlayer(EntityDismountEvent e){
    	// Only dismounts where the dismounted entity is a player in an enabled world are passed to
    	// passengerDismount.
    	if(!(e.getDismounted() instanceof Player)) return;
    	if(!MainAPI.isWorldEnabled((Player)e.getDismounted(), false)) return;
    	GadgetsMenu.getNMSManager().passengerDismount(e);
    }

}
