/*
 * Defines the cloak cosmetics; each reads its shared fields from the Cloaks cosmetics file and its
 * particle effect under the Effect key. equip records the choice in CloakManager and hands
 * PlayerManager a repeating task that redraws the cape around the player.
 */
package com.dalvero.GadgetsMenu.cosmetics.cloaks;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.CosmeticItem;
import com.dalvero.GadgetsMenu.player.PlayerManager;
import com.dalvero.GadgetsMenu.utils.ParticleEffect;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Cloaks: particles drawn as a cape on the player's back while it is worn.
 */
public class CloakType extends CosmeticItem {

	/**
	 * Declared before the constants so the list exists when their constructors add to it.
	 */
	private static final List<CloakType> VALUES = new ArrayList<>();
	public static final CloakType SUPERHERO = new CloakType("Superhero", "&cSuperhero", "&cSuperhero Cloak", ParticleEffect.FLAME, Rarity.EPIC, 500);

	private ParticleEffect effect;

	private CloakType(String name, String displayName, String lore, ParticleEffect effect, Rarity rarity, int mysteryDust) {
		super(Category.CLOAKS, name, name, displayName, "377:0", "gadgetsmenu.cloaks." + name.toLowerCase(), mysteryDust, rarity, lore);
		// The effect is stored in the file by name and turned back into a ParticleEffect with
		// valueOf.
		this.effect = ParticleEffect.valueOf(value("Effect", effect.getName()));
		VALUES.add(this);
	}

	/*
	 * Makes this the player's current cloak, recorded in CloakManager, and starts drawing it.
	 */
	public void equip(Player player) {
		PlayerManager playerManager = GadgetsMenu.getPlayerManager(player);
		if (playerManager.getCurrentCloak() != null)
			playerManager.removeCloak();
		CloakManager.getSelectedCloak().put(player.getUniqueId(), getName());
		// The timer starts after 1 tick and then redraws every 5 ticks; its task goes to
		// PlayerManager with the cloak, after any cloak already worn was removed.
		playerManager.setCurrentCloak(this, Bukkit.getScheduler().runTaskTimer(GadgetsMenu.getInstance(), () -> display(player), 1, 5));
	}

	/*
	 * Draws a cape of 3 by 4 particles half a block behind the player's shoulders.
	 */
	private void display(Player player) {
		Location back = player.getLocation().add(0, 1.4, 0);
		// setY(0) drops the vertical look, so the cape does not tilt. Facing +Z, behind is
		// (0,0,-0.5) and side is (0.25,0,0), so the 12 points span x from -0.25 to 0.25, half a
		// block back, at heights 1.4, 1.1, 0.8 and 0.5 above the feet.
		Vector behind = back.getDirection().setY(0).normalize().multiply(-0.5);
		Vector side = new Vector(-behind.getZ(), 0, behind.getX()).normalize().multiply(0.25);
		for (int row = 0; row < 4; row++)
			for (int column = -1; column <= 1; column++)
				effect.display(back.clone().add(behind).add(side.clone().multiply(column)).add(0, -0.3 * row, 0), 0, 1);
	}

	public static List<CloakType> values() {
		return VALUES;
	}

	public static CloakType valueOf(String name) {
		return valueOf(VALUES, name);
	}
}
