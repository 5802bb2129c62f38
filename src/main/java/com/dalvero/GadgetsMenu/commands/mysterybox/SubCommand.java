/*
 * Base class of the /gmysteryboxes subcommands. CommandManager uses is() to find the subcommand
 * and checks the permission, then calls onCommandPlayer for players. The console gets
 * onCommandConsole only when consoleAllowed is true, and notAllowed otherwise.
 */
package com.dalvero.GadgetsMenu.commands.mysterybox;

import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * A subcommand of /gmysteryboxes: its usage, description, hover text, permission and aliases, and
 * whether the console may run it.
 */
public abstract class SubCommand {

	private String usage;
	private String description;
	private String hoverText;
	private String permission;
	/**
	 * Matched by is(); an empty array means the subcommand can never be picked.
	 */
	private String[] aliases;
	private boolean consoleAllowed;

	public SubCommand(String usage, String description, String hoverText, String permission, String[] aliases, boolean consoleAllowed) {
		this.usage = usage;
		this.description = description;
		this.hoverText = hoverText;
		this.permission = permission;
		this.aliases = aliases;
		this.consoleAllowed = consoleAllowed;
	}

	protected abstract void onCommandPlayer(Player sender, String[] args);

	protected abstract void onCommandConsole(ConsoleCommandSender sender, String[] args);

	/*
	 * Tells the sender the command cannot be used from the console.
	 */
	protected void notAllowed(CommandSender sender) {
		sender.sendMessage(MessageType.NOT_ALLOWED_FROM_CONSOLE.getFormatMessage());
	}

	public String getUsage() {
		return usage;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * May be null, in which case the help line shows the grey description as the hover text.
	 */
	public String getHoverText() {
		return hoverText;
	}

	public String getPermission() {
		return permission;
	}

	/**
	 * Case-insensitive, so "GIVE" matches an alias "give"; a null argument matches nothing.
	 */
	public boolean is(String alias) {
		for (String name : aliases)
			if (name.equalsIgnoreCase(alias))
				return true;
		return false;
	}

	public boolean isConsoleAllowed() {
		return consoleAllowed;
	}
}
