package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.PetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetManager;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitTask;

/**
 * Static helpers for the pet cosmetic: a named mob, marked with the plug-in's metadata, that
 * follows its owner.
 */
public class PetAPI {

	private static HashMap<UUID, Entity> activatedPet = new HashMap<>();
	private static HashMap<UUID, BukkitTask> followTask = new HashMap<>();

	/**
	 * Spawns the player's pet next to the player.
	 * @param player
	 * @param name - the pet's name, with '&' colour codes
	 * @param entityType
	 */
	public static Entity equipPet(Player player, String name, EntityType entityType) {
		removePet(player, false);
		Entity pet = player.getWorld().spawnEntity(player.getLocation(), entityType);
		pet.setCustomName(ChatUtil.format(name));
		pet.setCustomNameVisible(true);
		pet.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), player.getUniqueId().toString()));
		activatedPet.put(player.getUniqueId(), pet);
		followTask.put(player.getUniqueId(), Bukkit.getScheduler().runTaskTimer(GadgetsMenu.getInstance(), () -> follow(player, pet), 5, 5));
		return pet;
	}

	/**
	 * Brings the pet to its owner's side once it is more than 3 blocks away or in another world.
	 */
	private static void follow(Player player, Entity pet) {
		Location owner = player.getLocation();
		if (pet.getWorld() != owner.getWorld() || pet.getLocation().distanceSquared(owner) > 9)
			pet.teleport(owner.add(owner.getDirection().setY(0).multiply(-1.5)));
	}

	/**
	 * Remove Pet From Player
	 * @param player
	 * @param syncToDatabase
	 */
	public static void removePet(Player player, boolean syncToDatabase) {
		Entity pet = activatedPet.remove(player.getUniqueId());
		if (pet != null)
			pet.remove();
		BukkitTask task = followTask.remove(player.getUniqueId());
		if (task != null)
			task.cancel();
		PetManager.getSelectedPetsEntity().remove(player.getUniqueId());
		PetCategoryManager.getSelectedPetCategory().remove(player.getUniqueId());
		if (syncToDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedPet();
	}

	/**
	 * @return each player's pet, by UUID.
	 */
	public static HashMap<UUID, Entity> getActivatedPet() {
		return activatedPet;
	}

	/**
	 * Sends the player a message as a side effect when returning true.
	 */
	public static boolean isPetsDisabled(Player player) {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets")) {
			player.sendMessage(MessageType.PET_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	public static boolean isPetsEnabled() {
		return !FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets");
	}

	public static boolean isPurchasePetEnabled() {
		return FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Pets") && MainAPI.isPurchaseCosmeticsEnabled();
	}
}
