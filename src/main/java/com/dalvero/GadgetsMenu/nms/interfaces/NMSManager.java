package com.dalvero.GadgetsMenu.nms.interfaces;

import com.dalvero.GadgetsMenu.nms.interfaces.entity.IndividualArmorStand;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * What the plug-in does through the server version's internals; one implementation per version.
 */
public interface NMSManager {

	/**
	 * @return the spawn egg made to spawn the entity with this save name, such as "pig".
	 */
	ItemStack spawnEgg(ItemStack item, String entityName);

	/**
	 * Makes the player get off whatever the player rides.
	 */
	void leaveVehicle(Player player);

	/**
	 * Handles an entity getting off a player: a cosmetic entity of the plug-in is removed.
	 */
	void passengerDismount(EntityDismountEvent event);

	/**
	 * @return a chat message of parts with colours, hover text and click actions.
	 */
	FancyMessage newFancyMessage(String text);

	/**
	 * @return an armour stand of this version, shown to single players by packets.
	 */
	IndividualArmorStand createArmorStand(World world);
}
