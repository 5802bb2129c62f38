/* Stand-in for WorldGuard (see com/sk89q/worldguard/bukkit/WorldGuardPlugin.java): how a player moved. */
package com.sk89q.worldguard.session;

public enum MoveType {
	TELEPORT
}
