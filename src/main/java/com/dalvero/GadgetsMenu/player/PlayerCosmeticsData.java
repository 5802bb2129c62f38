/*
 * Stores each cosmetic a player picked as a name under "Selected.<key>" in that player's data
 * file, and puts those picks back on. Setters and removers both go through set, which saves the
 * file at once; the remove methods store null. Each load method resolves the saved name through
 * its type's valueOf and does nothing if the player is offline or the type comes back null.
 * Otherwise it equips the cosmetic through the matching API class and records it in that
 * cosmetic's selection map, keyed by UUID. Nothing is cached here: every read goes back to the
 * data file.
 */
package com.dalvero.GadgetsMenu.player;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.BannerAPI;
import com.dalvero.GadgetsMenu.api.CloakAPI;
import com.dalvero.GadgetsMenu.api.EmoteAPI;
import com.dalvero.GadgetsMenu.api.GadgetAPI;
import com.dalvero.GadgetsMenu.api.HatAPI;
import com.dalvero.GadgetsMenu.api.MorphAPI;
import com.dalvero.GadgetsMenu.api.ParticleAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.cosmetics.pets.PetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;

/**
 * The cosmetics a player selected, kept by name in the player data file under "Selected".
 * Loading one re-equips it through the calls its menu makes.
 */
public class PlayerCosmeticsData {

	private final UUID uuid;

	public PlayerCosmeticsData(UUID uuid) {
		this.uuid = uuid;
	}

	private String get(String key) {
		// A missing key gives the empty string instead of null. loadSelectedMorphData relies on
		// this when it tests for no saved gadget.
		return FileManager.getPlayerDataFile(uuid).getString("Selected." + key, "");
	}

	private void set(String key, String name) {
		FileManager.getPlayerDataFile(uuid).set("Selected." + key, name);
		// Each change is saved right away, so a setter or remover called on its own is enough to
		// persist it.
		FileManager.getPlayerDataFile(uuid).save();
	}

	// ---------------------------------------------------------------- selections

	public String getSelectedHat() {
		return get("Hat");
	}

	public String getSelectedParticle() {
		return get("Particle");
	}

	public String getSelectedGadget() {
		return get("Gadget");
	}

	public String getSelectedPet() {
		return get("Pet");
	}

	public String getSelectedMorph() {
		return get("Morph");
	}

	public String getSelectedBanner() {
		return get("Banner");
	}

	public String getSelectedEmote() {
		return get("Emote");
	}

	public String getSelectedCloak() {
		return get("Cloak");
	}

	public void setSelectedHat(String name) {
		set("Hat", name);
	}

	public void setSelectedParticle(String name) {
		set("Particle", name);
	}

	public void setSelectedGadget(String name) {
		set("Gadget", name);
	}

	public void setSelectedPet(String name) {
		set("Pet", name);
	}

	public void setSelectedMorph(String name) {
		set("Morph", name);
	}

	public void setSelectedBanner(String name) {
		set("Banner", name);
	}

	public void setSelectedEmote(String name) {
		set("Emote", name);
	}

	public void setSelectedCloak(String name) {
		set("Cloak", name);
	}

	/**
	 * The four suit pieces nest under "Selected.Suit." and have no getters; loadSelectedSuitData
	 * reads them with get directly.
	 */
	public void setSelectedSuitHelmet(String name) {
		set("Suit.Helmet", name);
	}

	public void setSelectedSuitChestplate(String name) {
		set("Suit.Chestplate", name);
	}

	public void setSelectedSuitLeggings(String name) {
		set("Suit.Leggings", name);
	}

	public void setSelectedSuitBoots(String name) {
		set("Suit.Boots", name);
	}

	public void removeSelectedHat() {
		set("Hat", null);
	}

	public void removeSelectedParticle() {
		set("Particle", null);
	}

	public void removeSelectedGadget() {
		set("Gadget", null);
	}

	public void removeSelectedPet() {
		set("Pet", null);
	}

	public void removeSelectedMorph() {
		set("Morph", null);
	}

	public void removeSelectedBanner() {
		set("Banner", null);
	}

	public void removeSelectedEmote() {
		set("Emote", null);
	}

	public void removeSelectedCloak() {
		set("Cloak", null);
	}

	public void removeSelectedSuitHelmet() {
		set("Suit.Helmet", null);
	}

	public void removeSelectedSuitChestplate() {
		set("Suit.Chestplate", null);
	}

	public void removeSelectedSuitLeggings() {
		set("Suit.Leggings", null);
	}

	public void removeSelectedSuitBoots() {
		set("Suit.Boots", null);
	}

	// ---------------------------------------------------------------- loading

	/*
	 * Re-equips every saved selection of an online player.
	 */
	public void loadSelectedCosmeticsData() {
		// Runs the loaders in this fixed order. Each one looks the player up again and skips its
		// own slot when the player is offline or its type resolves to null.
		loadSelectedHatData();
		loadSelectedParticleData();
		loadSelectedSuitData();
		loadSelectedGadgetData();
		loadSelectedPetData();
		loadSelectedMorphData();
		loadSelectedBannerData();
		loadSelectedEmoteData();
		loadSelectedCloakData();
	}

	public void loadSelectedHatData() {
		Player player = Bukkit.getPlayer(uuid);
		// The type is resolved before the player check; if either is null, the hat is left alone.
		HatType hat = HatType.valueOf(getSelectedHat());
		if (player != null && hat != null)
			HatAPI.equipHat(player, hat);
	}

	public void loadSelectedParticleData() {
		Player player = Bukkit.getPlayer(uuid);
		ParticleType particle = ParticleType.valueOf(getSelectedParticle());
		if (player == null || particle == null)
			return;
		// Any running particle is removed before the saved one starts. Then its display name is
		// recorded in ParticleManager's map.
		ParticleAPI.removeParticle(player, false);
		ParticleAPI.equipParticle(player, particle.getEffect(), particle.getSpeed(), particle.getTick());
		ParticleManager.getSelectedParticle().put(uuid, particle.getDisplayName());
	}

	public void loadSelectedSuitData() {
		Player player = Bukkit.getPlayer(uuid);
		// One player check covers all four pieces. Each piece is then loaded only if its own saved
		// name resolves, so a suit with only boots saved restores just the boots.
		if (player == null)
			return;
		EquipmentType helmet = EquipmentType.valueOf(get("Suit.Helmet"));
		if (helmet != null) {
			// A head texture starting with "material" is put on as an item helmet; any other
			// texture goes on as a skull.
			if (helmet.getHeadTexture().startsWith("material"))
				SuitAPI.equipHelmet(player, helmet);
			else
				SuitAPI.equipHelmetSkull(player, helmet);
			EquipmentManager.selectedSuitHelmet().put(uuid, helmet.getDisplayName());
		}
		EquipmentType chestplate = EquipmentType.valueOf(get("Suit.Chestplate"));
		if (chestplate != null) {
			SuitAPI.equipChestplate(player, chestplate);
			EquipmentManager.selectedSuitChestplate().put(uuid, chestplate.getDisplayName());
		}
		EquipmentType leggings = EquipmentType.valueOf(get("Suit.Leggings"));
		if (leggings != null) {
			SuitAPI.equipLeggings(player, leggings);
			EquipmentManager.selectedSuitLeggings().put(uuid, leggings.getDisplayName());
		}
		EquipmentType boots = EquipmentType.valueOf(get("Suit.Boots"));
		if (boots != null) {
			SuitAPI.equipBoots(player, boots);
			EquipmentManager.selectedSuitBoots().put(uuid, boots.getDisplayName());
		}
	}

	public void loadSelectedGadgetData() {
		Player player = Bukkit.getPlayer(uuid);
		GadgetType gadget = GadgetType.valueOf(getSelectedGadget());
		if (player == null || gadget == null)
			return;
		GadgetAPI.equipGadget(player, gadget);
		// The gadget is recorded three ways: by getName in GadgetAPI's map, by display name in
		// GadgetManager's map, and by its group's category display name in GadgetCategoryManager's
		// map.
		GadgetAPI.SelectedGadget().put(uuid, gadget.getName());
		gadget.equip(player);
		GadgetManager.getSelectedGadget().put(uuid, gadget.getDisplayName());
		GadgetCategoryManager.getSelectedGadgetCategory().put(uuid, GadgetCategoryType.valueOf(gadget.getGroup()).getDisplayName());
	}

	public void loadSelectedPetData() {
		Player player = Bukkit.getPlayer(uuid);
		PetType pet = PetType.valueOf(getSelectedPet());
		if (player == null || pet == null)
			return;
		// The old pet goes first, then the saved type is spawned under the name built from the
		// config's Default Pet Name.
		PetAPI.removePet(player, false);
		PetAPI.equipPet(player, GadgetsMenu.getPlayerManager(player).getPetName(), pet.getEntityType());
		PetManager.getSelectedPetsEntity().put(uuid, pet.getDisplayName());
		// The category label is read from "Pets.<group>.Name" in the pets file and
		// colour-formatted before it is stored.
		PetCategoryManager.getSelectedPetCategory().put(uuid, ChatUtil.format(FileManager.getPetsFile().getString("Pets." + pet.getGroup() + ".Name")));
	}

	public void loadSelectedMorphData() {
		Player player = Bukkit.getPlayer(uuid);
		MorphType morph = MorphType.valueOf(getSelectedMorph());
		// A morph also needs LibsDisguises hooked; without the hook, the saved morph is not
		// applied.
		if (player == null || morph == null || !MorphAPI.isLibDisguisesHooked())
			return;
		MorphAPI.disguise(player, DisguiseType.valueOf(morph.getDisguise()));
		// The slimeball is given only when no gadget is saved, that is, when get returned its
		// empty default.
		if (getSelectedGadget().equals(""))
			MorphAPI.giveSlimeballSilently(player);
	}

	public void loadSelectedBannerData() {
		Player player = Bukkit.getPlayer(uuid);
		BannerType banner = BannerType.valueOf(getSelectedBanner());
		if (player == null || banner == null)
			return;
		BannerAPI.equipBanner(player, banner);
		BannerManager.getSelectedBanner().put(uuid, banner.getDisplayName());
	}

	public void loadSelectedEmoteData() {
		Player player = Bukkit.getPlayer(uuid);
		EmoteType emote = EmoteType.valueOf(getSelectedEmote());
		if (player == null || emote == null)
			return;
		EmoteAPI.equipEmote(player, emote);
		// Unlike banners and particles, the emote map stores the emote's name rather than its
		// display name.
		EmoteManager.getSelectedEmote().put(uuid, emote.getName());
	}

	public void loadSelectedCloakData() {
		Player player = Bukkit.getPlayer(uuid);
		CloakType cloak = CloakType.valueOf(getSelectedCloak());
		// The cloak is only equipped; no selection map is filled here.
		if (player != null && cloak != null)
			CloakAPI.equipCloak(player, cloak);
	}
}
