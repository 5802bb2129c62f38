/* Stand-in for LibsDisguises (an outside plug-in, see README): who is disguised as what. */
package me.libraryaddict.disguise;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;

import me.libraryaddict.disguise.disguisetypes.Disguise;

public final class DisguiseAPI {
	private static final Map<Entity, Disguise> DISGUISES = new HashMap<>();

	private DisguiseAPI() {
	}

	public static boolean isDisguised(Entity entity) {
		return DISGUISES.containsKey(entity);
	}

	/**
	 * Only records and prints the disguise; LibsDisguises also shows it to the players who can see
	 * the entity.
	 */
	public static void disguiseToAll(Entity entity, Disguise disguise) {
		DISGUISES.put(entity, disguise);
		((CraftServer) Bukkit.getServer()).print(entity.getName() + " is disguised as " + disguise.getType() + (disguise.isSelfDisguiseVisible() ? "" : " (hidden from self)"));
	}

	public static void undisguiseToAll(Entity entity) {
		if (DISGUISES.remove(entity) != null)
			((CraftServer) Bukkit.getServer()).print(entity.getName() + " is no longer disguised");
	}
}
