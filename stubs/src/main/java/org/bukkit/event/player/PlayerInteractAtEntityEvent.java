/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** As in Bukkit, it has handlers of its own: those of PlayerInteractEntityEvent do not get it. */
public class PlayerInteractAtEntityEvent extends PlayerInteractEntityEvent {
	public PlayerInteractAtEntityEvent(Player who, Entity clickedEntity) {
		super(who, clickedEntity);
	}
}
