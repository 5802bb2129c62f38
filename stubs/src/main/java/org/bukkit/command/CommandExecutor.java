/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
