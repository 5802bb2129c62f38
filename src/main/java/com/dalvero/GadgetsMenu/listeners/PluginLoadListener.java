/*
 * When any plugin finishes enabling while players are online, waits ten ticks and then, for each
 * online player, re-gives the menu item and selected cosmetics in enabled worlds, syncs and
 * registers their stored data, and restarts their repeating mystery box reward task.
 */
package com.dalvero.GadgetsMenu.listeners;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.mysterybox.RewardSystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginLoadListener implements Listener {
	/**
	 * The handler ignores which plugin was enabled, so this refresh runs again for every plugin
	 * enable event.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPluginEnable(PluginEnableEvent e) {
		// Nothing is scheduled when nobody is online.
		if(Bukkit.getOnlinePlayers().size() <= 0)
			return;
		
		// runTaskLater runs the body once on the server thread, ten ticks after the event.
		new BukkitRunnable() {
			@Override
			public void run() {
				for(Player players : Bukkit.getOnlinePlayers()) {
					if(MainAPI.isWorldEnabled(players, false)) {
						MainAPI.giveMenuItem(players, FileManager.getConfigFile().getInt("Menu Item.Slot"));
						new PlayerCosmeticsData(players.getUniqueId()).loadSelectedCosmeticsData();
						MainAPI.removeDisabledCosmetics(players);
					}
					
					// These data steps run for every online player, even those in worlds that are
					// not enabled.
					GadgetsMenu.getPlayerManager(players).syncData();
					GadgetsMenu.getPlayerManager(players).registerToFile();
					GadgetsMenu.getPlayerManager(players).updatePlayerName();
					
					if(FileManager.getConfigFile().getBoolean("Mystery Box.Mystery-Box-Reward.Enabled")) {
						if(MysteryBoxAPI.isMysteryBoxEnabled(players, false)) {
							// The scheduler task is stored so the repeating reward can be
							// cancelled later; the one it replaces is cancelled here.
							if(GadgetsMenu.getPlayerManager(players).getMysteryBoxRewardRunnable() != null)
								GadgetsMenu.getPlayerManager(players).getMysteryBoxRewardRunnable().cancel();
							// The delay and the period are both the repeat time, so the first
							// reward comes one full interval after the task starts.
							GadgetsMenu.getPlayerManager(players).setMysteryBoxRewardRunnable(Bukkit.getServer().getScheduler().runTaskTimer(GadgetsMenu.getInstance(), new RewardSystem(players), RewardSystem.getRepeatTime(), RewardSystem.getRepeatTime()));
						}
					}
				}
			}
		}.runTaskLater(GadgetsMenu.getInstance(), 10L);
	}
}
