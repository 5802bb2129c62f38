package com.dalvero.GadgetsMenu.mystery.box;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.dalvero.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * The Mystery Box standing on a vault while it is opened.
 */
public class MysteryBoxManager2 {

	/**
	 * Ticks from placing the box until the loot's hologram is gone: the loot comes after 120 and
	 * its hologram stays 60.
	 */
	private static final long OPENING_TICKS = 180;

	/*
	 * Places the box on the vault, facing the face, looking as its quality; when the opening is over
	 * it is taken away and the vault and the player are free again.
	 */
	public static void setMysteryBox(Player player, int quality, Location location, BlockFace face) {
		Location at = location.clone().add(0.5, 1, 0.5);
		at.setYaw(face == BlockFace.SOUTH ? 0 : face == BlockFace.WEST ? 90 : face == BlockFace.NORTH ? 180 : 270);
		ArmorStand box = location.getWorld().spawn(at, ArmorStand.class);
		box.setVisible(false);
		box.setGravity(false);
		box.setCustomName(ChatUtil.format("&e" + new String(new char[quality]).replace("\0", "\u2730") + "&7" + new String(new char[5 - quality]).replace("\0", "\u2730")));
		box.setCustomNameVisible(true);
		box.getEquipment().setHelmet(new ItemStack(Material.ENDER_CHEST));
		box.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), player.getUniqueId().toString()));
		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), () -> {
			box.remove();
			MysteryBoxPreviewListener.activatedLocation.remove(location);
			ConfirmManager.playerActivated.remove(player.getUniqueId());
		}, OPENING_TICKS);
	}
}
