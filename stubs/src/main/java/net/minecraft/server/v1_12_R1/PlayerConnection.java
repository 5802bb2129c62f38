/* Stand-in for the Minecraft 1.12 server internals (see org/bukkit/Bukkit.java): only what the plug-in calls. */
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;

/** Where packets to a player go: chat is printed as the player perceives it, every packet is kept. */
public class PlayerConnection {
	private final Player player;
	private final List<Packet<?>> received = new ArrayList<>();

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet<?> packet) {
		received.add(packet);
		if (packet instanceof PacketPlayOutChat)
			((CraftServer) Bukkit.getServer()).print(player.getName() + " <- " + CraftServer.plain(((PacketPlayOutChat) packet).getComponent().toPlainText()));
	}

	/** Host side: the packets this player received. */
	public List<Packet<?>> getReceived() {
		return received;
	}
}
