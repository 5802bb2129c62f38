/*
 * Sends each joining player the formatted SUPPORTED_1_8_HIGHER message; the handler checks nothing
 * itself, so when it fires depends only on whether it is registered.
 */
package com.dalvero.GadgetsMenu.listeners;

import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class InvalidVersionListener implements Listener {

	@EventHandler
	public void WhenInvalidVersion(PlayerJoinEvent e) {
	 final Player player = e.getPlayer();
     player.sendMessage(MessageType.SUPPORTED_1_8_HIGHER.getFormatMessage());
	}
	
}
