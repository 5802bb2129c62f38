/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A player on the stand-in server; what it perceives is printed by the host. */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final Set<String> permissions = new HashSet<>();
	private boolean op;
	private boolean online = true;
	private boolean sneaking;

	public Player(String name, Location location, UUID uniqueId) {
		super(name, location, uniqueId);
	}

	protected CraftServer host() {
		return (CraftServer) Bukkit.getServer();
	}

	@Override
	public void sendMessage(String message) {
		host().print(getName() + " <- " + CraftServer.plain(message));
	}

	@Override
	public boolean hasPermission(String permission) {
		// Here an op and a "*" node grant every permission. In Bukkit an op lacks nodes whose
		// default is false, and Bukkit itself gives "*" no special meaning.
		return op || permissions.contains(permission.toLowerCase()) || permissions.contains("*");
	}

	/** Host side: the permissions plug-in grants or takes a node. */
	public void setPermission(String permission, boolean value) {
		if (value)
			permissions.add(permission.toLowerCase());
		else
			permissions.remove(permission.toLowerCase());
	}

	public void setOp(boolean value) {
		this.op = value;
	}

	public boolean isOnline() {
		return online;
	}

	/** Host side: the player left. */
	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneak) {
		this.sneaking = sneak;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		InventoryView view = super.openInventory(inventory);
		host().print(getName() + " opens \"" + CraftServer.plain(inventory.getTitle()) + "\"");
		return view;
	}

	@Override
	public void closeInventory() {
		boolean open = getOpenInventory().getTopInventory().getType() != org.bukkit.event.inventory.InventoryType.CRAFTING;
		super.closeInventory();
		if (open)
			host().print(getName() + " closes");
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		host().print(getName() + " hears " + sound);
	}

	/**
	 * This does nothing in the stub, whereas Bukkit resends the player's inventory to the client.
	 */
	public void updateInventory() {
	}

	@Override
	public boolean teleport(Location location) {
		return teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
	}

	public boolean teleport(Location location, PlayerTeleportEvent.TeleportCause cause) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), location.clone());
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled())
			return false;
		World from = getWorld();
		super.teleport(event.getTo());
		if (from != getWorld())
			Bukkit.getPluginManager().callEvent(new PlayerChangedWorldEvent(this));
		return true;
	}
}
