/*
 * Handles the mystery box give subcommand for players and the console. Both entry points hand the
 * arguments to one shared handler, which validates them, grants the boxes through the player
 * manager, confirms to the sender and can notify the recipient.
 */
package com.dalvero.GadgetsMenu.commands.mysterybox.subcommands;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.commands.mysterybox.CommandManager;
import com.dalvero.GadgetsMenu.commands.mysterybox.SubCommand;
import com.dalvero.GadgetsMenu.utils.MessageType;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandGive extends SubCommand {

    public CommandGive() {
        // The aliases "give" and "add" are the first token the handler sees as args[0].
        super("/gmysteryboxes give <player> <amount> [quality]", "Give mystery boxes to a player.", "Give mystery boxes to a player.\n\n&7End with the command \"msg=false\", won't send\n&7message to player when they received\n&7 mystery boxes.", "gadgetsmenu.mysterybox.give", new String[]{"give", "add"}, true);
    }

    // Command player
    @Override
    protected void onCommandPlayer(Player sender, String[] args) {
        onCommand(sender, args);
    }

    // Command console
    @Override
    protected void onCommandConsole(ConsoleCommandSender sender, String[] args) {
        onCommand(sender, args);
    }

    // On command
    private void onCommand(CommandSender sender, String[] args) {
        // A full call is the subcommand word, player name, amount and quality, plus an optional
        // fifth flag; any other count prints this command's usage.
        if (args.length != 4 && args.length != 5) {
            CommandManager.printMessage(sender, new CommandGive());
            return;
        }

        if (sender.getServer().getPlayer(args[1]) == null) {
            sender.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
            return;
        }

        // Both numbers are parsed before anything is granted, so "give Steve 3 x" stops here with
        // a number-format message.
        try {
            Integer.parseInt(args[2]);
            Integer.parseInt(args[3]);
        } catch (NumberFormatException ex) {
            sender.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
            return;
        }

        int amount = Integer.parseInt(args[2]);
        int quality = Integer.parseInt(args[3]);

        // Zero or negative values are rejected first, so quality can only reach the lookup in the
        // range 1 to 5.
        if (amount <= 0 || quality <= 0) {
            sender.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
            return;
        }

        if (quality > 5) {
            sender.sendMessage(MessageType.VALUE_BETWEEN_ONE_TO_FIVE.getFormatMessage());
            return;
        }

        // For "give Steve 3 2", Steve gets three boxes of quality 2.
        GadgetsMenu.getPlayerManager(sender.getServer().getPlayer(args[1])).giveMysteryBoxes(MysteryBoxAPI.getQualityByNumber(quality), amount);

        sender.sendMessage(MessageType.PLAYER_GAVE_MYSTERY_BOXES.getFormatMessage().replace("{MYSTERY_BOXES}", String.valueOf(amount)).replace("{QUALITY}", String.valueOf(quality)).replace("{PLAYER}", sender.getServer().getPlayer(args[1]).getName()));
        // A fifth token "msg=false", in any letter case, skips the recipient's notice but not the
        // sender's confirmation.
        if (args.length >= 5)
            if (args[4].equalsIgnoreCase("msg=false"))
                return;

        // A sender giving to themselves already got the confirmation, so no second message is
        // sent.
        if (sender.getServer().getPlayer(args[1]) != sender) {
            sender.getServer().getPlayer(args[1]).sendMessage(MessageType.PLAYER_RECEIVED_MYSTERY_BOXES.getFormatMessage().replace("{MYSTERY_BOXES}", String.valueOf(amount)).replace("{QUALITY}", String.valueOf(quality)).replace("{PLAYER}", sender.getName()));
        }
    }
}
