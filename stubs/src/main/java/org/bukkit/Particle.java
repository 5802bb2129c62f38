/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit;

/** The Minecraft 1.12 particles that the plug-in draws. */
public enum Particle {
	NOTE, PORTAL, FLAME, HEART
}
