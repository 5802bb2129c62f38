/*
 * Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): the handler
 * factories, a session for each online player (started on join), the moves it is told of
 * (teleports), and who bypasses regions.
 */
package com.sk89q.worldguard.session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.session.handler.Handler;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class SessionManager implements Listener {
	private final WorldGuardPlugin plugin;
	private final List<Handler.Factory<? extends Handler>> factories = new ArrayList<>();
	private final Map<UUID, Session> sessions = new HashMap<>();

	public SessionManager(WorldGuardPlugin plugin) {
		this.plugin = plugin;
	}

	/** Sessions started from now on get a handler from this factory, after the one from {@code after} (null: last). */
	public void registerHandler(Handler.Factory<? extends Handler> factory, Handler.Factory<? extends Handler> after) {
		factories.add(after == null ? factories.size() : factories.indexOf(after) + 1, factory);
	}

	/** Whether the player is exempt from the regions of the world: permission worldguard.region.bypass.<world>. */
	public boolean hasBypass(Player player, World world) {
		return player.hasPermission("worldguard.region.bypass." + world.getName());
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Session session = new Session(factories);
		sessions.put(event.getPlayer().getUniqueId(), session);
		session.initialize(event.getPlayer(), plugin.getApplicableRegions(event.getPlayer().getLocation()));
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent event) {
		sessions.remove(event.getPlayer().getUniqueId());
	}

	@EventHandler(ignoreCancelled = true)
	public void onTeleport(PlayerTeleportEvent event) {
		Session session = sessions.get(event.getPlayer().getUniqueId());
		if (!session.testMoveTo(event.getPlayer(), event.getFrom(), event.getTo(), plugin.getApplicableRegions(event.getTo()), MoveType.TELEPORT))
			event.setCancelled(true);
	}
}
