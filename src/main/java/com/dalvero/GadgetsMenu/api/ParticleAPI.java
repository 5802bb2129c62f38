/*
 * Runs a per-player particle ring as an async repeating task and tracks the task by player name so
 * it can be cancelled. equipParticle starts the task, stores its id in particles, and saves the
 * matching particle type name to the player's cosmetics data. removeParticle cancels that task and
 * clears the name from particles and moving, the UUID from ParticleManager's map, and optionally
 * the stored selection. It also listens for moves to record players with an active particle who
 * changed position.
 */
package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.ParticleEffect;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class ParticleAPI implements Listener {

	/**
	 * Player name to scheduler task id; keyed by name, while ParticleManager's map is keyed by
	 * UUID.
	 */
	public static HashMap<String, Integer> particles = new HashMap<>();
	public static ArrayList<String> moving = new ArrayList<>();
	/**
	 * Holds only the id of the task started most recently, for any player; per-player ids are in
	 * particles.
	 */
	public static Integer ParticlesTimer;

	private static String guiName = null;
	public static String getName() {
		if(guiName == null) {
			guiName = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Particles"));
		}

		return guiName;
	}

	/**
	 * tick is the repeat period in server ticks, with no initial delay; speed is used only for
	 * effects outside the zero-speed list.
	 */
	public static void equipParticle(Player player, ParticleEffect effect, int speed, Long tick) {
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleAsyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable() {
			// step lives in the anonymous Runnable, so each equip starts its ring at angle 0.
			int step = 0;
			@Override
			public void run() {
				try {
					// Circle above the player's head, advancing each run
					double inc = Math.PI / 40;
					// inc is pi/40 and step grows by 4, so each run moves pi/10 (18 degrees) and
					// the ring closes every 20 runs, at radius 0.43 and 2 blocks above the
					// player's location.
					double angle = step * inc;
					Vector v = new Vector();
					v.setX(Math.cos(angle) * 0.43);
					v.setZ(Math.sin(angle) * 0.43);
					if(getParticleEffect(effect)) {
						effect.display(player.getLocation().add(v).add(0.0, 2.0, 0.0), 0.0F, 1);
					}else {
						effect.display(player.getLocation().add(v).add(0.0, 2.0, 0.0), speed, 1);
					}
					step += 4;


				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 0, tick);
		// The task id is stored so removeParticle can cancel this player's ring.
		particles.put(player.getName(), ParticlesTimer);
		// The selection is kept under the name of the particle type with this effect.
		for(ParticleType type : ParticleType.values()) {
			if(type.getEffect() == effect) {
				new PlayerCosmeticsData(player.getUniqueId()).setSelectedParticle(type.getName());
				break;
			}
		}
	}

	/**
	 * Proceeds if either map has the player; only a name-keyed task is cancelled, but a selection
	 * found only in ParticleManager's map is still cleared.
	 */
	public static void removeParticle(Player player, boolean syncToDatabase) {
		if(particles.containsKey(player.getName()) || ParticleManager.getSelectedParticle().containsKey(player.getUniqueId())) {
			if(particles.containsKey(player.getName())) {
				Bukkit.getScheduler().cancelTask(particles.get(player.getName()));
				moving.remove(player.getName());
				particles.remove(player.getName());
			}
			if(ParticleManager.getSelectedParticle().containsKey(player.getUniqueId())) {
				ParticleManager.getSelectedParticle().remove(player.getUniqueId());
			}

			// With false, only the running effect stops and the stored particle is kept.
			if(syncToDatabase) {
				new PlayerCosmeticsData(player.getUniqueId()).removeSelectedParticle();
			}
		}
	}

	public static boolean isParticlesDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Particles")) {
			player.sendMessage(MessageType.PARTICLE_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	public static boolean isParticlesEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Particles")) {
			return false;
		}else {
			return true;
		}
	}

	public static boolean isPurchaseParticleEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Particles") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}else {
			return false;
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();

		// Only players with a running particle task are tracked.
		if(particles.containsKey(player.getName())) {
			// Compares only X, Y and Z, so turning the head without moving does not mark the
			// player, and each name is added at most once.
			if(e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ()) {
				if(!moving.contains(player.getName())) {
					moving.add(player.getName());
				}
			}
		}
	}

	// Effects listed here are displayed with zero speed
	public static boolean getParticleEffect(ParticleEffect particleEffect) {
		// Compares the effect's name string, so each entry must match ParticleEffect's getName
		// exactly.
		if(particleEffect.getName().equals("CLOUD") ||
				particleEffect.getName().equals("CRIT") ||
				particleEffect.getName().equals("CRIT_MAGIC") ||
				particleEffect.getName().equals("PORTAL") ||
				particleEffect.getName().equals("ENCHANTMENT_TABLE") ||
				particleEffect.getName().equals("FLAME") ||
				particleEffect.getName().equals("SNOW_SHOVEL") ||
				particleEffect.getName().equals("END_ROD") ||
				particleEffect.getName().equals("SWEEP_ATTACK") ||
				particleEffect.getName().equals("DRAGON_BREATH") ||
				particleEffect.getName().equals("DAMAGE_INDICATOR") ||
				particleEffect.getName().equals("FIREWORKS_SPARK") ||
				particleEffect.getName().equals("SMOKE_NORMAL") ||
				particleEffect.getName().equals("SMOKE_LARGE") ||
				particleEffect.getName().equals("SPIT") ||
				particleEffect.getName().equals("TOTEM")) {
			return true;
		}

		return false;
	}

	/**
	 * Reads whether particles may appear as mystery box loot.
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Particles")) {
			return true;
		}else {
			return false;
		}
	}
}
