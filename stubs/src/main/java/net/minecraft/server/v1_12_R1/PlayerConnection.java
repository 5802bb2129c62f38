/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

/** Where packets to a player go: chat is printed as the player perceives it. */
public class PlayerConnection {
	private final Player player;
	private final Map<Integer, Entity> shown = new LinkedHashMap<>();

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet<?> packet) {
		if (packet instanceof PacketPlayOutSpawnEntityLiving)
			shown.put(((PacketPlayOutSpawnEntityLiving) packet).getEntity().getId(), ((PacketPlayOutSpawnEntityLiving) packet).getEntity());
		if (packet instanceof PacketPlayOutEntityDestroy)
			for (int id : ((PacketPlayOutEntityDestroy) packet).getIds())
				shown.remove(id);
		if (packet instanceof PacketPlayOutChat)
			((CraftServer) Bukkit.getServer()).print(player.getName() + " <- " + CraftServer.plain(((PacketPlayOutChat) packet).getComponent().toPlainText()));
	}

	/** Host side: the entities that packets show this player and no packet took away. */
	public Collection<Entity> getShownEntities() {
		return shown.values();
	}
}
