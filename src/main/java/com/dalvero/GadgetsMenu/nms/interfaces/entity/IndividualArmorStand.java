package com.dalvero.GadgetsMenu.nms.interfaces.entity;

import java.util.ArrayList;

import org.bukkit.entity.Player;

/**
 * Armor stand that is shown to or hidden from single players by packets, tracking which players it
 * was shown to.
 */
public interface IndividualArmorStand {

	public void spawn(double x, double y, double z);
	
	/**
	 * Usage to used to despawn the individual armorstand <br>
	 * But u can still re-spawn the individual armorstand<br>
	 * destroy this instance for garbage collector to destroy the individual armorstand
	 */
	public void despawn();

	public void setCustomName(String name);

	public String getCustomName();

	public void showTo(Player player);

	public void hideTo(Player player);

	public void showToAll();

	public void hideToAll();

	public void showToCachePlayers();

	/**
	 * Hides from the tracked players, which also empties that list.
	 */
	public void hideToCachePlayers();

	public ArrayList<Player> getCachePlayers();

}
