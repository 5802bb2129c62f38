/*
 * Maps star counts to Quality values and checks the config switch that turns mystery boxes on,
 * optionally sending the disabled message to the player or command sender.
 */
package com.dalvero.GadgetsMenu.api;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.mysterybox.Quality;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MysteryBoxAPI {

	/**
	 * Values 1 to 5 map to the matching star level; any other number, such as 0 or 6, falls back
	 * to ONE_STAR.
	 */
	public static Quality getQualityByNumber(int quality) {
		if(quality == 1) {
			return Quality.ONE_STAR;
		}else if(quality == 2) {
			return Quality.TWO_STAR;
		}else if(quality == 3) {
			return Quality.THREE_STAR;
		}else if(quality == 4) {
			return Quality.FOUR_STAR;
		}else if(quality == 5) {
			return Quality.FIVE_STAR;
		}else {
			return Quality.ONE_STAR;
		}
	}

	/**
	 * With sendMessage false the check is silent, so callers can test the setting without telling
	 * the player.
	 */
	public static boolean isMysteryBoxEnabled(Player player, boolean sendMessage) {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Enabled")) {
			return true;
		}else {
			if(sendMessage) {
				player.sendMessage(ChatUtil.format(MessageType.MYSTERY_BOXES_IS_DISABLED.getFormatMessage()));
			}
			return false;
		}
	}

	/**
	 * CommandSender overload so console callers get the same check; the two differ only in who
	 * receives the message.
	 */
	public static boolean isMysteryBoxEnabled(CommandSender sender, boolean sendMessage) {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Enabled")) {
			return true;
		}else {
			if(sendMessage) {
				sender.sendMessage(ChatUtil.format(MessageType.MYSTERY_BOXES_IS_DISABLED.getFormatMessage()));
			}
			return false;
		}
	}
}
