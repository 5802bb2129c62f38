/*
 * Collects the names of the server's loaded worlds, in Bukkit's order, into a new list built on
 * each call.
 */
package com.dalvero.GadgetsMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class PlaceHolders {

	/*
	 * @return the names of the server's worlds.
	 */
	public static List<String> getWorlds() {
		List<String> worlds = new ArrayList<>();
		for (World world : Bukkit.getWorlds())
			worlds.add(world.getName());
		return worlds;
	}
}
