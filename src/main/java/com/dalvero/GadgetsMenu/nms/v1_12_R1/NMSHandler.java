/*
 * Carries out the NMSManager operations for a 1.12 server. It casts Bukkit objects to their
 * CraftBukkit classes and works on the server handles behind them, and it edits item meta to make
 * spawn eggs.
 */
package com.dalvero.GadgetsMenu.nms.v1_12_R1;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.nms.interfaces.FancyMessage;
import com.dalvero.GadgetsMenu.nms.interfaces.NMSManager;
import com.dalvero.GadgetsMenu.nms.interfaces.entity.IndividualArmorStand;
import com.dalvero.GadgetsMenu.nms.v1_12_R1.armorstand.IndividualEntityArmorStand;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * The NMS manager of Minecraft 1.12.
 */
public class NMSHandler implements NMSManager {

	@Override
	public ItemStack spawnEgg(ItemStack item, String entityName) {
		// Works on a clone, so the caller's item is left as it was. The item must carry
		// SpawnEggMeta, or the cast below fails.
		ItemStack egg = item.clone();
		SpawnEggMeta meta = (SpawnEggMeta) egg.getItemMeta();
		meta.setSpawnedType(EntityType.fromName(entityName));
		egg.setItemMeta(meta);
		// The spawned type is set through the meta, and the data value is cleared to 0.
		egg.setDurability((short) 0);
		return egg;
	}

	@Override
	public void leaveVehicle(Player player) {
		if (player.isInsideVehicle())
			((CraftPlayer) player).getHandle().stopRiding();
	}

	@Override
	public void passengerDismount(EntityDismountEvent event) {
		// Only an entity tagged with metadata under the plug-in's name is removed when it
		// dismounts; other dismounts are left alone.
		if (event.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
			event.getEntity().remove();
	}

	@Override
	public FancyMessage newFancyMessage(String text) {
		return new NMSFancyMessage(text);
	}

	@Override
	public IndividualArmorStand createArmorStand(World world) {
		// getHandle unwraps the Bukkit world into the server world that the armor stand is built
		// in.
		return new IndividualEntityArmorStand(((CraftWorld) world).getHandle());
	}
}
