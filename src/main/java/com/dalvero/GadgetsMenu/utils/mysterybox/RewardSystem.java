/*
 * Awards mystery boxes to one player as a Bukkit task. Each run checks that the player is online,
 * has mystery boxes enabled and that rewards are on; if any check fails, the task cancels itself.
 * Otherwise it rolls against a configured percent chance, then picks a star level weighted by five
 * configured chances. It gives one box of that Quality through the player manager, messages the
 * player and broadcasts to everyone else. getRepeatTime turns configured play time into ticks.
 */
package com.dalvero.GadgetsMenu.utils.mysterybox;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class RewardSystem extends BukkitRunnable {
	private Player player;

	public RewardSystem(Player player) {
		this.player = player;
	}

	/**
	 * Fetched once when the class loads and shared by every instance and by getRepeatTime.
	 */
	static FileManager config = FileManager.getConfigFile();
	/**
	 * The star weights are read each time an instance is made, so a config change reaches only
	 * tasks created after it.
	 */
	int oneStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.One-Star");
	int twoStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Two-Star");
	int threeStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Three-Star");
	int fourStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Four-Star");
	int fiveStar = config.getInt("Mystery Box.Mystery-Box-Reward.Chance.Five-Star");

	@Override
	public void run() {
		if (player.isOnline() && MysteryBoxAPI.isMysteryBoxEnabled(player, false)
				&& FileManager.getConfigFile().getBoolean("Mystery Box.Mystery-Box-Reward.Enabled")) {
			// nextInt(100) yields 0 to 99, so a chance of 40 passes 40 times in 100 and a chance of 0
			// never. A configured chance above 100 always passes.
			int random = GadgetsMenu.random().nextInt(100);
			if (random < config.getInt("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box")
					|| config.getInt("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box") > 100) {
				// The star chances must sum to more than zero, because nextInt rejects a bound of
				// 0. With 50/25/15/7/3 the roll is 0 to 99: 0 to 49 gives one star, 50 to 74 two,
				// 75 to 89 three, 90 to 96 four and 97 to 99 five.
				int randomQuality = GadgetsMenu.random().nextInt(oneStar + twoStar + threeStar + fourStar + fiveStar);
				// Each branch covers a half-open range of the roll, and a weight of 0 leaves its
				// range empty, so that level is never chosen.
				if (randomQuality < oneStar) {
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.ONE_STAR, 1);
					player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.One-Star")));
					broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.One-Star"));
				} else if (randomQuality >= oneStar && randomQuality < oneStar + twoStar) {
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.TWO_STAR, 1);
					player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Two-Star")));
					broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Two-Star"));
				} else if (randomQuality >= oneStar + twoStar && randomQuality < oneStar + twoStar + threeStar) {
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.THREE_STAR, 1);
					player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Three-Star")));
					broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Three-Star"));
				} else if (randomQuality >= oneStar + twoStar + threeStar
						&& randomQuality < oneStar + twoStar + threeStar + fourStar) {
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.FOUR_STAR, 1);
					player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Four-Star")));
					broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Four-Star"));
				} else if (randomQuality >= oneStar + twoStar + threeStar + fourStar
						&& randomQuality < oneStar + twoStar + threeStar + fourStar + fiveStar) {
					GadgetsMenu.getPlayerManager(player).giveMysteryBoxes(Quality.FIVE_STAR, 1);
					player.sendMessage(ChatUtil.format(config.getString("Mystery Box.Mystery-Box-Reward.Message.Five-Star")));
					broadcast(player, config.getString("Mystery Box.Broadcast.Found-Mystery-Box.Message.Five-Star"));
				}
			}
		} else {
			// Cancels this task, then also the task held by the player manager if the scheduler
			// reports it running; the IllegalStateException that cancel throws for a
			// never-scheduled task is ignored.
			try {
				this.cancel();
				if(Bukkit.getScheduler().isCurrentlyRunning(GadgetsMenu.getPlayerManager(player).getMysteryBoxRewardRunnable().getTaskId())) {
					Bukkit.getScheduler().cancelTask(GadgetsMenu.getPlayerManager(player).getMysteryBoxRewardRunnable().getTaskId());
				}
			} catch (IllegalStateException e) {
				
			}
		}
	}

	/**
	 * Sends the message to every online player except the finder, with {PLAYER} replaced by the
	 * finder's name, and only when both broadcasting and rewards are enabled.
	 */
	private void broadcast(Player player, String message) {
		if (config.getBoolean("Mystery Box.Broadcast.Found-Mystery-Box.Enabled")
				&& FileManager.getConfigFile().getBoolean("Mystery Box.Mystery-Box-Reward.Enabled")) {
			for (Player players : Bukkit.getOnlinePlayers()) {
				if (players != player) {
					players.sendMessage(ChatUtil.format(message.replace("{PLAYER}", player.getName())));
				}
			}
		}
	}

	// Configured play time converted to server ticks (20 per second)
	public static long getRepeatTime() {
		// Example: 1 hour, 30 minutes and 0 seconds give 72000 + 36000 = 108000 ticks. The sum is
		// computed in int and widened to long only afterwards, so it stays correct up to about
		// 29,826 hours.
		return config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Hours") * 60 * 60 * 20
				+ config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Minutes") * 60 * 20
				+ config.getInt("Mystery Box.Mystery-Box-Reward.Time-Played.Seconds") * 20;
	}
}
