package com.dalvero.GadgetsMenu.player;

import com.dalvero.GadgetsMenu.api.BannerAPI;
import com.dalvero.GadgetsMenu.api.CloakAPI;
import com.dalvero.GadgetsMenu.api.EmoteAPI;
import com.dalvero.GadgetsMenu.api.GadgetAPI;
import com.dalvero.GadgetsMenu.api.HatAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MorphAPI;
import com.dalvero.GadgetsMenu.api.ParticleAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.hook.CoinsAPINB;
import com.dalvero.GadgetsMenu.hook.PlayerPoints;
import com.dalvero.GadgetsMenu.mysteryboxes.MysteryBoxRandomizer;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.mysql.MySQLManager;
import com.dalvero.GadgetsMenu.utils.mysterybox.Quality;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

/**
 * One per online player: the player's Mystery Boxes and settings, kept in the player data file (or
 * the MySQL table), the player's Mystery Dust, kept where Purchase System.Storage says, and the
 * cosmetics running for the player.
 */
public class PlayerManager {

	private final Player player;
	private final UUID uuid;
	private GadgetType currentGadget;
	private CloakType currentCloak;
	private BukkitTask cloakTask;
	private MorphType currentMorph;
	private BukkitTask mysteryBoxRewardRunnable;
	private int temporaryMaxPagesAmount;

	public PlayerManager(Player player) {
		this.player = player;
		this.uuid = player.getUniqueId();
	}

	public Player getPlayer() {
		return player;
	}

	private FileManager data() {
		return FileManager.getPlayerDataFile(uuid);
	}

	/*
	 * Writes the player's data file on the first join; the starter Mystery Dust is added to the
	 * storage, so it is the first balance of a player new to it.
	 */
	public void registerToFile() {
		if (data().get("Name") != null)
			return;
		data().set("Name", player.getName());
		addMysteryDust(FileManager.getConfigFile().getInt("Purchase System.Starter Mystery Dust"));
		data().set("Mystery Boxes", new ArrayList<String>());
		data().save();
	}

	/*
	 * Writes what is kept for the player to the data file.
	 */
	public void syncData() {
		data().save();
	}

	public void updatePlayerName() {
		data().set("Name", player.getName());
	}

	// ---------------------------------------------------------------- Mystery Dust

	public int getMysteryDust() {
		switch (MainAPI.getMysteryDustStorage()) {
		case "vault":
			return (int) economy().getBalance(player);
		case "playerpoints":
			return PlayerPoints.look(uuid);
		case "coinsapi":
			return CoinsAPINB.getCoins(player.getName());
		case "mysql":
			if (MySQLManager.isConnected())
				return MySQLManager.getMysteryDust(uuid);
		default:
			return data().getInt("Mystery Dust");
		}
	}

	private void setMysteryDust(int amount) {
		switch (MainAPI.getMysteryDustStorage()) {
		case "vault":
			Economy economy = economy();
			economy.withdrawPlayer(player, economy.getBalance(player));
			economy.depositPlayer(player, amount);
			break;
		case "playerpoints":
			PlayerPoints.set(uuid, amount);
			break;
		case "coinsapi":
			CoinsAPINB.setCoins(player.getName(), amount);
			break;
		case "mysql":
			if (MySQLManager.isConnected()) {
				MySQLManager.setMysteryDust(uuid, amount);
				break;
			}
		default:
			data().set("Mystery Dust", amount);
			data().save();
		}
	}

	/*
	 * Vault's economy, as the economy plug-in behind Vault registered it with the server.
	 */
	private static Economy economy() {
		return Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
	}

	public void addMysteryDust(int amount) {
		setMysteryDust(getMysteryDust() + amount);
	}

	public void removeMysteryDust(int amount) {
		setMysteryDust(getMysteryDust() - amount);
	}

	// ---------------------------------------------------------------- Mystery Boxes

	/*
	 * @return each box as Base64 of its quality and seven loots, joined by " %% ".
	 */
	public List<String> mysteryBoxesData() {
		return data().getStringList("Mystery Boxes");
	}

	public int getMysteryBoxes() {
		return mysteryBoxesData().size();
	}

	/*
	 * Gives boxes of a quality, each with the quality's mix of seven loots.
	 */
	public void giveMysteryBoxes(Quality quality, int amount) {
		List<String> boxes = mysteryBoxesData();
		for (int i = 0; i < amount; i++) {
			StringBuilder box = new StringBuilder(String.valueOf(quality.getQuality()));
			addLoots(box, Rarity.COMMON, quality.includedCommon());
			addLoots(box, Rarity.RARE, quality.includedRare());
			addLoots(box, Rarity.EPIC, quality.includedEpic());
			addLoots(box, Rarity.LEGENDARY, quality.includedLegendary());
			boxes.add(Base64Coder.encodeString(box.toString()));
		}
		data().set("Mystery Boxes", boxes);
		data().save();
	}

	private static void addLoots(StringBuilder box, Rarity rarity, int amount) {
		for (int i = 0; i < amount; i++)
			box.append(" %% ").append(MysteryBoxRandomizer.getRandomLoot(rarity));
	}

	public void removeMysteryBox(int index) {
		List<String> boxes = mysteryBoxesData();
		boxes.remove(index);
		data().set("Mystery Boxes", boxes);
		data().save();
	}

	public BukkitTask getMysteryBoxRewardRunnable() {
		return mysteryBoxRewardRunnable;
	}

	public void setMysteryBoxRewardRunnable(BukkitTask task) {
		this.mysteryBoxRewardRunnable = task;
	}

	public int getTemporaryMaxPagesAmount() {
		return temporaryMaxPagesAmount;
	}

	public void setTemporaryMaxPagesAmount(int amount) {
		this.temporaryMaxPagesAmount = amount;
	}

	// ---------------------------------------------------------------- settings

	public String getPetName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Default Pet Name").replace("{PLAYER}", player.getName()));
	}

	public boolean isBypassCooldown() {
		return data().getBoolean("Settings.Ignore Cooldown");
	}

	public void setBypassCooldown(boolean bypass) {
		data().set("Settings.Ignore Cooldown", bypass);
		data().save();
	}

	public boolean canSeeSelfMorph() {
		return data().getBoolean("Settings.Morphs Self View", true);
	}

	public void setSelfMorph(boolean selfView) {
		data().set("Settings.Morphs Self View", selfView);
		data().save();
	}

	// ---------------------------------------------------------------- running cosmetics

	public GadgetType getCurrentGadget() {
		return currentGadget;
	}

	public void setCurrentGadget(GadgetType gadget) {
		this.currentGadget = gadget;
	}

	public void removeGadget() {
		this.currentGadget = null;
	}

	public CloakType getCurrentCloak() {
		return currentCloak;
	}

	/*
	 * Keeps the cloak and the task that draws it.
	 */
	public void setCurrentCloak(CloakType cloak, BukkitTask task) {
		this.currentCloak = cloak;
		this.cloakTask = task;
	}

	/*
	 * Stops drawing the current cloak.
	 */
	public void removeCloak() {
		if (cloakTask != null)
			cloakTask.cancel();
		cloakTask = null;
		currentCloak = null;
	}

	public MorphType getCurrentMorph() {
		return currentMorph;
	}

	public void setCurrentMorph(MorphType morph) {
		this.currentMorph = morph;
	}

	public void removeMorph() {
		this.currentMorph = null;
	}

	// ---------------------------------------------------------------- taking cosmetics off

	/*
	 * Each takes that cosmetic off, as where a region denies it; the saved selection stays, so it
	 * comes back when the player joins again.
	 */
	public void unequipHat() {
		HatAPI.removeHat(player, false);
	}

	public void unequipParticle() {
		ParticleAPI.removeParticle(player, false);
	}

	public void unequipSuit() {
		SuitAPI.removeEquipment(player, false);
	}

	public void unequipGadget() {
		GadgetAPI.removeGadget(player, false);
	}

	public void unequipPet() {
		PetAPI.removePet(player, false);
	}

	public void unequipMorph() {
		MorphAPI.removeMorph(player, false);
	}

	public void unequipBanner() {
		BannerAPI.removeBanner(player, false);
	}

	public void unequipEmote() {
		EmoteAPI.removeEmote(player, false);
	}

	public void unequipCloak() {
		CloakAPI.removeCloak(player, false);
	}

	public void unequipActiveCosmetics() {
		MainAPI.removeActivatedCosmetics(player, false);
	}
}
