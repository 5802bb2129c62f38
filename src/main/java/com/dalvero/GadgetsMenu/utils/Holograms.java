package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.nms.interfaces.entity.IndividualArmorStand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Lines of text floating above a place, each an invisible armour stand shown to players by packets:
 * the Mystery Vaults' holograms, shown to everyone, and the loot a player found.
 */
public class Holograms {

	private static final Map<String, List<Holograms>> vaultHolograms = new HashMap<>();
	private static final Map<UUID, List<Holograms>> lootHolograms = new HashMap<>();

	private boolean visibleByDefault = false;
	private IndividualArmorStand armorStand;

	public Holograms(IndividualArmorStand armorStand) {
		this.armorStand = armorStand;
	}

	public void showTo(Player player) {
		armorStand.showTo(player);
	}

	public void hideTo(Player player) {
		armorStand.hideTo(player);
	}

	/*
	 * Spawns lines downwards from the top, 0.25 blocks apart, above the centre of a block.
	 */
	private static List<Holograms> spawn(Location location, List<String> lines) {
		List<Holograms> holograms = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			IndividualArmorStand armorStand = GadgetsMenu.getNMSManager().createArmorStand(location.getWorld());
			armorStand.spawn(location.getBlockX() + 0.5, location.getBlockY() + 1.0 + 0.25 * (lines.size() - i), location.getBlockZ() + 0.5);
			armorStand.setCustomName(ChatUtil.format(lines.get(i)));
			Holograms hologram = new Holograms(armorStand);
			for (Player player : Bukkit.getOnlinePlayers())
				hologram.showTo(player);
			holograms.add(hologram);
		}
		return holograms;
	}

	/*
	 * Shows a Mystery Vault's hologram, the lines "Mystery Box.Hologram.Mystery-Vault.*", to every
	 * player.
	 */
	public static void createHolograms(Location location, String name) {
		removeHolograms(location, name);
		List<String> lines = new ArrayList<>();
		for (String line : FileManager.getConfigFile().getConfigurationSection("Mystery Box.Hologram.Mystery-Vault").getKeys(false))
			lines.add(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault." + line));
		vaultHolograms.put(name, spawn(location, lines));
	}

	public static void removeHolograms(Location location, String name) {
		List<Holograms> holograms = vaultHolograms.remove(name);
		if (holograms != null)
			for (Holograms hologram : holograms)
				hologram.armorStand.despawn();
	}

	/*
	 * Shows every Mystery Vault's hologram to a player who joins.
	 */
	public static void showHolograms(Player player) {
		for (List<Holograms> holograms : vaultHolograms.values())
			for (Holograms hologram : holograms)
				hologram.showTo(player);
	}

	/*
	 * Shows the loot a player found above the vault.
	 */
	public static void createLootHolograms(Player player, Location location, String text) {
		removeLootHolograms(player);
		List<String> lines = new ArrayList<>();
		lines.add(text);
		lootHolograms.put(player.getUniqueId(), spawn(location.clone().add(0, 1, 0), lines));
	}

	public static void removeLootHolograms(Player player) {
		List<Holograms> holograms = lootHolograms.remove(player.getUniqueId());
		if (holograms != null)
			for (Holograms hologram : holograms)
				hologram.armorStand.despawn();
	}
}
