/*
 * Stand-in for the WorldGuard plug-in (see README): present when named with --plugins. It keeps
 * cuboid regions with flag values in memory, takes new flags only before it enables, and runs a
 * session for each player that tells the registered handlers when the player moves in or out of
 * regions. The console lines "region" and "flag" define regions and set their flags.
 */
package com.sk89q.worldguard.bukkit;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.flags.registry.FlagRegistry;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.session.SessionManager;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private static WorldGuardPlugin instance;
	private final FlagRegistry flagRegistry = new FlagRegistry();
	private final SessionManager sessionManager = new SessionManager(this);
	private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

	public WorldGuardPlugin() {
		instance = this;
	}

	public static WorldGuardPlugin inst() {
		return instance;
	}

	public FlagRegistry getFlagRegistry() {
		return flagRegistry;
	}

	public SessionManager getSessionManager() {
		return sessionManager;
	}

	@Override
	public void onEnable() {
		flagRegistry.close();
		getServer().getPluginManager().registerEvents(sessionManager, this);
	}

	/** Host side: defines a region, or replaces the one with its id. */
	public void addRegion(ProtectedRegion region) {
		regions.put(region.getId().toLowerCase(), region);
	}

	/** Host side: the region with this id. */
	public ProtectedRegion getRegion(String id) {
		ProtectedRegion region = regions.get(id.toLowerCase());
		if (region == null)
			throw new IllegalArgumentException("No region " + id);
		return region;
	}

	/** Host side: the regions that hold a location. */
	public ApplicableRegionSet getApplicableRegions(Location location) {
		Set<ProtectedRegion> holding = new HashSet<>();
		for (ProtectedRegion region : regions.values())
			if (region.contains(location))
				holding.add(region);
		return new ApplicableRegionSet(holding);
	}
}
