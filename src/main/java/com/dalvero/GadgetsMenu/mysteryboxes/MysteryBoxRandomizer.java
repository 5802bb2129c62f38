/*
 * Picks mystery box loot of a given rarity by drawing a random category from the enabled, findable
 * ones and then a random findable item of that rarity inside it, returning the rarity, category
 * and item name. The categories come from a static cache that getRandomCosmetic fills on the first
 * call that finds it empty and keeps after that. One drawn list is shared by every recursive step
 * of a single loot request, so each category is tried at most once per request.
 */
package com.dalvero.GadgetsMenu.mysteryboxes;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

public class MysteryBoxRandomizer {

	/**
	 * Categories both enabled and findable. They are added only while the list is empty, so when
	 * none qualifies the list stays empty and is rebuilt on every draw.
	 */
	private static List<Category> enabledCosmetics = new ArrayList<>();

	/**
	 * If the drawn category has no findable item of rarity r, this draws again by recursion from the
	 * categories not drawn yet, and it returns the error loot once none is left.
	 */
	public static MysteryBoxesLoot getRandomLoot(Rarity r) {
		// A new list per request, so every request may try every category again.
		return getRandomLoot(r, new ArrayList<>());
	}

	/**
	 * The recursion depth is bounded by the cache size: with 9 cached categories, at most 9 draws
	 * add a category and a tenth call gets null and returns the error loot.
	 */
	private static MysteryBoxesLoot getRandomLoot(Rarity r, List<Category> drawn) {
		Category category = getRandomCosmetic(drawn);
		// No category is enabled and findable, or none of them has an item of rarity r
		if(category == null) return new MysteryBoxesLoot(r, null, "ERROR");
		// Recorded before the items are checked, so a recursive draw excludes this category;
		// without it an empty category could be drawn again and again.
		drawn.add(category);
		if(category.equals(Category.HATS)) {
			List<HatType> HATS = new ArrayList<>();
			// Hats and particles start from enabled(). The categories below check canBeFound, and
			// suits also their suit's enabled flag.
			for(HatType hat : HatType.enabled()) {
				if(hat.canBeFound()) {
					if(hat.getRarity() == r) HATS.add(hat);
				}
			}
			// Draws a fresh category from those not drawn yet.
			if(HATS.size() == 0) return getRandomLoot(r, drawn);
			// nextInt(size) gives an index from 0 to size minus 1, each equally likely. Because
			// empty categories are skipped, each category holding items is equally likely, so with
			// 2 such categories and 4 hats each hat has a chance of 1/2 × 1/4 = 1/8.
			int i = GadgetsMenu.random().nextInt(HATS.size());
			return new MysteryBoxesLoot(r, Category.HATS, HATS.get(i).getName());
		} else if(category.equals(Category.PARTICLES)) {
			List<ParticleType> PARTICLES = new ArrayList<>();
			for(ParticleType particle : ParticleType.enabled()) {
				if(particle.canBeFound()) {
					if(particle.getRarity() == r) PARTICLES.add(particle);
				}
			}
			if(PARTICLES.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(PARTICLES.size());
			return new MysteryBoxesLoot(r, Category.PARTICLES, PARTICLES.get(i).getName());
		} else if(category.equals(Category.SUITS)) {
			List<EquipmentType> SUITS = new ArrayList<>();
			for(EquipmentType suit : EquipmentType.values()) {
				// A suit counts only if the suit type it belongs to is enabled and the piece
				// itself can be found.
				if(suit.getType().isEnabled() && suit.canBeFound()) {
					if(suit.getRarity() == r) SUITS.add(suit);
				}
			}
			if(SUITS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(SUITS.size());
			EquipmentType equipment = SUITS.get(i);
			return new MysteryBoxesLoot(r, Category.SUITS, equipment.getName());
		} else if(category.equals(Category.GADGETS)) {
			List<GadgetType> GADGETS = new ArrayList<>();
			for(GadgetType gadget : GadgetType.values()) {
				if(gadget.canBeFound()) {
					if(gadget.getRarity() == r) GADGETS.add(gadget);
				}
			}
			if(GADGETS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(GADGETS.size());
			return new MysteryBoxesLoot(r, Category.GADGETS, GADGETS.get(i).getName());
		} else if(category.equals(Category.PETS)) {
			List<PetType> PETS = new ArrayList<>();
			for(PetType pet : PetType.values()) {
				if(pet.canBeFound()) {
					if(pet.getRarity() == r) PETS.add(pet);
				}
			}
			if(PETS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(PETS.size());
			return new MysteryBoxesLoot(r, Category.PETS, PETS.get(i).getName());
		} else if(category.equals(Category.MORPHS)) {
			List<MorphType> MORPHS = new ArrayList<>();
			for(MorphType morph : MorphType.values()) {
				if(morph.canBeFound()) {
					if(morph.getRarity() == r) MORPHS.add(morph);
				}
			}
			if(MORPHS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(MORPHS.size());
			return new MysteryBoxesLoot(r, Category.MORPHS, MORPHS.get(i).getName());
		} else if(category.equals(Category.BANNERS)) {
			List<BannerType> BANNERS = new ArrayList<>();
			for(BannerType banner : BannerType.values()) {
				if(banner.canBeFound()) {
					if(banner.getRarity() == r) BANNERS.add(banner);
				}
			}
			if(BANNERS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(BANNERS.size());
			return new MysteryBoxesLoot(r, Category.BANNERS, BANNERS.get(i).getName());
		} else if(category.equals(Category.EMOTES)) {
			List<EmoteType> EMOTES = new ArrayList<>();
			for(EmoteType emote : EmoteType.values()) {
				if(emote.canBeFound()) {
					if(emote.getRarity() == r) EMOTES.add(emote);
				}
			}
			if(EMOTES.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(EMOTES.size());
			return new MysteryBoxesLoot(r, Category.EMOTES, EMOTES.get(i).getName());
		} else if(category.equals(Category.CLOAKS)) {
			List<CloakType> CLOAKS = new ArrayList<>();
			for(CloakType cloak : CloakType.values()) {
				if(cloak.canBeFound()) {
					if(cloak.getRarity() == r) CLOAKS.add(cloak);
				}
			}
			if(CLOAKS.size() == 0) return getRandomLoot(r, drawn);
			int i = GadgetsMenu.random().nextInt(CLOAKS.size());
			return new MysteryBoxesLoot(r, Category.CLOAKS, CLOAKS.get(i).getName());
		}
		// Reached when a cached category matches none of the branches above; this returns the
		// error loot with a null category at once instead of drawing another.
		return new MysteryBoxesLoot(r, null, "ERROR");
	}

	private static Category getRandomCosmetic(List<Category> drawn) {
		if(enabledCosmetics.size() == 0) {
			for(Category category : Category.values()) {
				if(category.isEnabled() && category.canBeFound()) {
					enabledCosmetics.add(category);
				}
			}
		}
		// A copy, so removing the drawn categories never shrinks the shared cache.
		List<Category> left = new ArrayList<>(enabledCosmetics);
		// removeAll drops every element equal to a drawn one, so the draw below only picks
		// categories not yet tried in this request.
		left.removeAll(drawn);
		// Null once every cached category has been tried, which ends the recursion in
		// getRandomLoot.
		return left.size() == 0 ? null : left.get(GadgetsMenu.random().nextInt(left.size()));
	}
}
