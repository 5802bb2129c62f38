/*
 * Main plug-in class. onEnable loads the files and messages, connects to MySQL when it is needed,
 * and then stops unless the server runs 1.12 R1. On that version it also installs the NMS handler,
 * loads each cosmetic enum so its defaults are saved, hooks the optional plug-ins, registers the
 * command and listeners, and respawns the Mystery Vault holograms. Other classes reach the shared
 * static state through the static getters: the instance, the NMS handler, one Random, the
 * per-player managers and the list of fire-immune entities. onDisable takes each online player's
 * cosmetics off, saves the files and closes MySQL.
 */
package com.dalvero.GadgetsMenu;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.ParticleAPI;
import com.dalvero.GadgetsMenu.commands.mysterybox.CommandManager;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.configuration.MessagesManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteListener;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.cosmetics.pets.PetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.dalvero.GadgetsMenu.cosmetics.settings.SettingManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitType;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.hook.PlayerPoints;
import com.dalvero.GadgetsMenu.listeners.EntityListeners;
import com.dalvero.GadgetsMenu.listeners.InvalidVersionListener;
import com.dalvero.GadgetsMenu.listeners.PlayerListeners;
import com.dalvero.GadgetsMenu.listeners.PluginLoadListener;
import com.dalvero.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.dalvero.GadgetsMenu.menu.menus.Menu;
import com.dalvero.GadgetsMenu.nms.interfaces.NMSManager;
import com.dalvero.GadgetsMenu.nms.v1_12_R1.NMSHandler;
import com.dalvero.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.dalvero.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.dalvero.GadgetsMenu.mystery.newbox.craft.MysteryBoxCraftingManager;
import com.dalvero.GadgetsMenu.mystery.newbox.gift.MysteryBoxGiftManager;
import com.dalvero.GadgetsMenu.player.PlayerManager;
import com.dalvero.GadgetsMenu.updater.UpdaterManager;
import com.dalvero.GadgetsMenu.utils.Holograms;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.VersionManager;
import com.dalvero.GadgetsMenu.utils.mysql.MySQLManager;
import com.dalvero.GadgetsMenu.utils.unnamed.HookPluginManager;
import com.dalvero.GadgetsMenu.utils.worldguard.WorldGuardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class GadgetsMenu extends JavaPlugin {

	/**
	 * Set at the start of onEnable, so it is null during onLoad and before enabling.
	 */
	private static GadgetsMenu instance;
	/**
	 * Stays null when the version check in onEnable fails, because the method returns before the
	 * handler is made.
	 */
	private static NMSManager nmsManager;
	private static final Random random = new Random();
	/**
	 * One manager per player UUID, replaced by getPlayerManager when it wraps an older Player
	 * object, and emptied in onDisable.
	 */
	private static final Map<UUID, PlayerManager> playerManagers = new HashMap<>();
	/**
	 * Returned as is by disableFireDamage(), so callers add and remove entities on this shared
	 * list directly.
	 */
	private static final List<Entity> disableFireDamage = new ArrayList<>();
	private HookPluginManager hookPluginManager;

	public static GadgetsMenu getInstance() {
		return instance;
	}

	/*
	 * @return the player's manager, made when the player is first seen after joining.
	 */
	public static PlayerManager getPlayerManager(Player player) {
		// The check uses reference identity (!=), not equals. A stored manager whose Player object
		// is not this exact instance is replaced by a new one under the same UUID.
		PlayerManager playerManager = playerManagers.get(player.getUniqueId());
		if (playerManager == null || playerManager.getPlayer() != player) {
			playerManager = new PlayerManager(player);
			playerManagers.put(player.getUniqueId(), playerManager);
		}
		return playerManager;
	}

	public static NMSManager getNMSManager() {
		return nmsManager;
	}

	public static Random random() {
		return random;
	}

	/*
	 * @return the entities that take no fire or burning damage.
	 */
	public static List<Entity> disableFireDamage() {
		return disableFireDamage;
	}

	/*
	 * @return the metadata key that marks the plug-in's entities and blocks.
	 */
	public String getPluginName() {
		// The plug-in's own name (getName()), so the metadata key changes if the plug-in is
		// renamed.
		return getName();
	}

	@Override
	public void onLoad() {
		// WorldGuard, a softdepend and so loaded first, takes new flags only before it enables.
		if (Bukkit.getPluginManager().getPlugin("WorldGuard") != null)
			WorldGuardUtils.registerFlags();
	}

	@Override
	public void onEnable() {
		instance = this;
		FileManager.loadFiles(getDataFolder());
		MessagesManager.importConfigMessages();
		MessagesManager.importMessages();
		// Calling values() initialises MessageType before the save on the next line, so anything
		// its initialisation writes to the loaded files is saved with them.
		MessageType.values();
		// This first save writes the defaults that the message imports copied in.
		FileManager.saveFiles();
		// The connection opens before the version check, so it is made even on unsupported
		// versions. It has to exist before any player data file is requested, because FileManager
		// picks MySQL storage only when it is connected.
		if (MainAPI.isDatabaseEnabled() || MainAPI.getMysteryDustStorage().equals("mysql"))
			MySQLManager.connect();

		// Only this server version has an NMS implementation.
		if (!VersionManager.is1_12_R1Version()) {
			// On an unsupported version only this listener is registered; the command, hooks and
			// other listeners are left out.
			getServer().getPluginManager().registerEvents(new InvalidVersionListener(), this);
			return;
		}

		nmsManager = new NMSHandler();
		// The cosmetic types write their defaults into the category files when first used.
		HatType.values();
		ParticleType.values();
		SuitType.values();
		EquipmentType.values();
		GadgetCategoryType.values();
		GadgetType.values();
		PetType.values();
		MorphType.values();
		BannerType.values();
		EmoteType.values();
		CloakType.values();
		// This second save captures the defaults that the cosmetic enums wrote while initialising.
		FileManager.saveFiles();

		hookPluginManager = new HookPluginManager(this);
		// Each hook plug-in that is enabled gets hooked. PlayerPoints is then set up only if its
		// hook succeeded.
		for (HookPluginManager.HookPlugins plugin : HookPluginManager.HookPlugins.values())
			if (hookPluginManager.isPluginEnabled(plugin))
				hookPluginManager.hookPlugins(plugin);
		if (HookPluginManager.HookPlugins.PLAYER_POINTS.isHooked())
			PlayerPoints.hookPlayerPoints();
		// TokenShop knows an economy hook once it is made.
		if (getServer().getPluginManager().isPluginEnabled("TokenShop"))
			new MysteryDustEconomyHook();
		// The WorldGuard flags were registered in onLoad; its handlers can only be registered
		// here, once the plug-ins are enabled.
		if (Bukkit.getPluginManager().getPlugin("WorldGuard") != null)
			WorldGuardUtils.registerHandlers();

		UpdaterManager.checkForUpdate();
		// Binds /gmysteryboxes to the executor that picks a subcommand by alias and checks its
		// permission.
		getCommand("gmysteryboxes").setExecutor(new CommandManager());
		// Each listener is registered once, with this plug-in as owner, so the server unregisters
		// them all when the plug-in is disabled.
		getServer().getPluginManager().registerEvents(new ParticleAPI(), this);
		getServer().getPluginManager().registerEvents(new PlayerListeners(), this);
		getServer().getPluginManager().registerEvents(new PluginLoadListener(), this);
		getServer().getPluginManager().registerEvents(new MainMenuManager(), this);
		getServer().getPluginManager().registerEvents(new Menu(), this);
		getServer().getPluginManager().registerEvents(new SuitManager(), this);
		getServer().getPluginManager().registerEvents(new EquipmentManager(), this);
		getServer().getPluginManager().registerEvents(new GadgetCategoryManager(), this);
		getServer().getPluginManager().registerEvents(new GadgetManager(), this);
		getServer().getPluginManager().registerEvents(new PetCategoryManager(), this);
		getServer().getPluginManager().registerEvents(new PetManager(), this);
		getServer().getPluginManager().registerEvents(new SettingManager(), this);
		getServer().getPluginManager().registerEvents(new PurchaseManager(), this);
		getServer().getPluginManager().registerEvents(new EmoteListener(), this);
		getServer().getPluginManager().registerEvents(new MysteryBoxPreviewListener(), this);
		getServer().getPluginManager().registerEvents(new MysteryBoxManager(), this);
		getServer().getPluginManager().registerEvents(new ConfirmManager(), this);
		getServer().getPluginManager().registerEvents(new MysteryBoxCraftingManager(), this);
		getServer().getPluginManager().registerEvents(new MysteryBoxGiftManager(), this);

		// The Mystery Vaults get their holograms back.
		if (FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault") != null)
			for (String name : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault"))
				Holograms.createHolograms(MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault." + name + ".Location"), name);
		// Registered last, after the vault holograms have been spawned.
		getServer().getPluginManager().registerEvents(new EntityListeners(), this);
	}

	@Override
	public void onDisable() {
		// Cosmetics come off while the player managers still exist, and the map is emptied only
		// afterwards.
		for (Player player : getServer().getOnlinePlayers())
			MainAPI.removeActivatedCosmetics(player, false);
		playerManagers.clear();
		// saveFiles dereferences the config file. If loadFiles never ran it is null, and saving is
		// skipped.
		if (FileManager.getConfigFile() != null)
			FileManager.saveFiles();
		// Closes the connection that onEnable may have opened.
		MySQLManager.close();
	}
}
