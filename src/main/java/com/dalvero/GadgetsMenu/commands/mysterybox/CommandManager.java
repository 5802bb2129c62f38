package com.dalvero.GadgetsMenu.commands.mysterybox;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.commands.mysterybox.subcommands.CommandGive;
import com.dalvero.GadgetsMenu.commands.mysterybox.subcommands.CommandMode;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * The executor of /gmysteryboxes: finds the subcommand by its aliases, checks its permission and
 * runs it for the player or the console; anything else prints the help.
 */
public class CommandManager implements CommandExecutor {

	private static final List<SubCommand> SUB_COMMANDS = Arrays.asList(new CommandGive(), new CommandMode());

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		SubCommand subCommand = null;
		for (SubCommand each : SUB_COMMANDS)
			if (args.length > 0 && each.is(args[0]))
				subCommand = each;
		if (subCommand == null) {
			for (int i = 0; i < SUB_COMMANDS.size(); i++)
				printMessage(sender, SUB_COMMANDS.get(i).getUsage(), SUB_COMMANDS.get(i).getDescription(), SUB_COMMANDS.get(i).getHoverText(), i == 0);
			return true;
		}
		if (!sender.hasPermission(subCommand.getPermission())) {
			sender.sendMessage(MessageType.NO_PERMISSION.getFormatMessage().replace("{PERMISSION}", subCommand.getPermission()));
			return true;
		}
		if (sender instanceof Player)
			subCommand.onCommandPlayer((Player) sender, args);
		else if (subCommand.isConsoleAllowed())
			subCommand.onCommandConsole((ConsoleCommandSender) sender, args);
		else
			subCommand.notAllowed(sender);
		return true;
	}

	/*
	 * Prints a subcommand's usage line, with the help header.
	 */
	public static void printMessage(CommandSender sender, SubCommand subCommand) {
		printMessage(sender, subCommand.getUsage(), subCommand.getDescription(), subCommand.getHoverText(), true);
	}

	/*
	 * Prints a usage line: to a player with its description as hover text and the usage suggested
	 * on click, to the console as plain text. The header line comes first when asked for.
	 */
	public static void printMessage(CommandSender sender, String usage, String description, String hoverText, boolean header) {
		if (header)
			sender.sendMessage(ChatUtil.format("&8&m-----------&r &3GadgetsMenu &7Mystery Boxes &8&m-----------"));
		if (sender instanceof Player)
			GadgetsMenu.getNMSManager().newFancyMessage(usage).color(ChatColor.AQUA)
					.showText(ChatUtil.format(hoverText == null ? "&7" + description : hoverText))
					.suggestCommand(usage.split(" <")[0].split(" \\[")[0] + " ")
					.then(" - " + description).color(ChatColor.GRAY)
					.send((Player) sender);
		else
			sender.sendMessage(ChatUtil.format("&b" + usage + " &7- " + description));
	}
}
