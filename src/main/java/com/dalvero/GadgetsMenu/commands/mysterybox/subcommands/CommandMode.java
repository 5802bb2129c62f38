/*
 * Handles the player-only "mode" subcommand of the mystery box command, which creates, inspects,
 * lists, finds nearby, removes and teleports to Mystery Vaults. Every vault lives in the mystery
 * vault config as a "Mystery Vault.<name>" section holding a saved Location and a BlockFace
 * string. onCommandPlayer picks an action from args[1] and reads or edits that shared config
 * through FileManager. It saves the file after each change and creates or removes the matching
 * holograms at the same location. A missing or unknown action, or a wrong argument count, prints
 * usage text instead.
 */
package com.dalvero.GadgetsMenu.commands.mysterybox.subcommands;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.commands.mysterybox.CommandManager;
import com.dalvero.GadgetsMenu.commands.mysterybox.SubCommand;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.utils.BlockUtil;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.Holograms;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Subcommand whose actions all rely on the player's position or line of sight, which is why the
 * console path only refuses.
 */
public class CommandMode extends SubCommand {

    public CommandMode() {
        super("/gmysteryboxes mode", "Shows the commands to manipulate Mystery Vault.", null, "gadgetsmenu.mysterybox.mode",
                new String[] {"mode", "setup", "edit"}, false);
    }

    /**
     * The suppression covers the deprecated getLastTwoTargetBlocks overload that takes a null
     * transparency set, used by add-vault.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCommandPlayer(Player sender, String[] args) {
        // args[1] holds the action word, so anything shorter than two arguments has no action and
        // gets the full help list.
        if(args.length < 2) {
            printMessages(sender);
            return;
        }

        // add-vault
        if(args[1].equalsIgnoreCase("add-vault") || args[1].equalsIgnoreCase("create")){
            // Exactly three words are accepted (subcommand, action, name), so a vault name cannot
            // contain spaces.
            if(args.length!=3){
                CommandManager.printMessage(sender, "/gmysteryboxes mode add-vault <vaultName>", "Create a Mystery Vault.", null, true);
                return;
            }
            // The vault block is whatever block the player is looking at within five blocks.
            Location loc = BlockUtil.getTargetBlock(sender, 5).getLocation();
            // An AIR result means no solid block was in reach, so there is nothing to attach a
            // vault to.
            if(loc.getBlock().getType()==Material.AIR){
                sender.sendMessage(MessageType.TARGET_A_BLOCK.getFormatMessage());
                return;
            }

            // Cancel if the vault is existed.
            if(FileManager.getMysteryVaultFile().get("Mystery Vault")!=null &&
                    FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size()!=0)
                for(String s : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false)){
                    // Names are compared ignoring case, so an existing "Alpha" also blocks
                    // creating "alpha".
                    if(args[2].equalsIgnoreCase(s)){
                        sender.sendMessage(MessageType.MYSTERY_VAULT_IS_EXISTS.getFormatMessage());
                        return;
                    }

                    // The stored location is compared with the block-aligned location of the
                    // target, so a second vault on an already used block is refused even under a
                    // new name.
                    if(MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+s+".Location").equals(loc.getBlock().getLocation())) {
                        sender.sendMessage(MessageType.MYSTERY_VAULT_SAME_LOCATION.getFormatMessage());
                        return;
                    }
                }

            String name = args[2];
            // With a null set only air counts as see-through, so index 0 is the last air block
            // before the target and index 1 is the target block itself.
            List<Block> lastTwoBlocks = sender.getLastTwoTargetBlocks(null, 5);

            MainAPI.saveLocation(loc, FileManager.getMysteryVaultFile().createSection("Mystery Vault."+name+".Location"));
            // getBlockFace(air, target) yields the side of the target that faces the player's air
            // block, so the stored face is the side the player was looking at.
            FileManager.getMysteryVaultFile().set("Mystery Vault."+name+".BlockFace", getBlockFace(lastTwoBlocks.get(0), lastTwoBlocks.get(1)).toString());

            // The save follows both set calls so the location and face reach disk together, before
            // the hologram is placed.
            FileManager.getMysteryVaultFile().save();
            Holograms.createHolograms(loc, name);

            // The {NAME} placeholder in the configured message is filled with the new vault's
            // name.
            sender.sendMessage(MessageType.ADDED_A_MYSTERY_VAULT.getFormatMessage().replace("{NAME}", name));
            return;
        }

        // info
        if(args[1].equalsIgnoreCase("info") || args[1].equalsIgnoreCase("infomation")){
            if(args.length != 3){
                CommandManager.printMessage(sender, "/gmysteryboxes mode info <vaultName>", "Show the info of the Mystery Vault.", null, true);
                return;
            }

            // Counts only the direct children of "Mystery Vault" (getKeys(false) is not deep), and
            // a missing section counts as zero.
            int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                    : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();
            String name = args[2];

            if(size==0){
                sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                return;
            }

            // This lookup uses the name exactly as typed as a config path, unlike the
            // case-insensitive duplicate check in add-vault.
            if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)==null){
                sender.sendMessage(MessageType.MYSTERY_VAULT_NOT_FOUND_WITH_NAME.getFormatMessage().replace("{NAME}", name));
                return;
            }

            if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)!=null){
                Location loc = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+name+".Location");
                String face = FileManager.getMysteryVaultFile().getString("Mystery Vault."+name+".BlockFace");

                sender.sendMessage(ChatUtil.format("&e---------------&fMystery Vault Info&e---------------"));
                // Prints the world name, the raw stored coordinates and the face string read back
                // from the config.
                sender.sendMessage(ChatUtil.format("&7- &r&l" +name+ " &7at world: "
                        +'"'+loc.getWorld().getName()+'"'+" x: "+loc.getX()+", y: "+loc.getY()+", z: "+loc.getZ()+" (BlockFace: "+face+")"));
            }
            return;
        }

        // list
        if(args[1].equalsIgnoreCase("list")){
            if(args.length != 2){
                CommandManager.printMessage(sender, "/gmysteryboxes mode list", "List all the Mystery Vault.", null, true);
                return;
            }

            // The same empty check as info, so an empty or missing section gives one message
            // instead of an empty header.
            int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                    : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();

            if(size==0){
                sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                return;
            }

            sender.sendMessage(ChatUtil.format("&e---------------&fMystery Vault List&e---------------"));
            // One chat line per vault key, in the order MainAPI.getKeys returns them.
            for(String s : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")) {
                Location loc = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+s+".Location");
                String face = FileManager.getMysteryVaultFile().getString("Mystery Vault."+s+".BlockFace");

                sender.sendMessage(ChatUtil.format("&7- &r&l" +s+ " &7at world: "
                        +'"'+loc.getWorld().getName()+'"'+" x: "+loc.getX()+", y: "+loc.getY()+", z: "+loc.getZ()+" (BlockFace: "+face+")"));
            }
            return;
        }

        // near
        if(args[1].equalsIgnoreCase("near")){
            if(args.length != 3){
                CommandManager.printMessage(sender, "/gmysteryboxes mode near <radius>", "Get a list of near Mystery Vault.", null, true);
                return;
            }

            int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                    : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();

            if(size==0){
                sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                return;
            }

            // The first parse only validates; on success the value is parsed again below.
            try{
                Integer.parseInt(args[2]);
            }catch (NumberFormatException e){
                sender.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
                return;
            }
            int radius = Integer.parseInt(args[2]);
            // Zero and negative radii are refused.
            if(radius<=0){
                sender.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
                return;
            }
            // A radius above 50 only sends a warning; the search below still runs with the full
            // radius.
            if(radius>50) sender.sendMessage(MessageType.RADIUS_IS_TOO_BIG.getFormatMessage());

            boolean okay = false;
            sender.sendMessage(ChatUtil.format("&e---------------&fNear Mystery Vault&e---------------"));

            for(String s : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")){
                Location loca = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+s+".Location");

                // A vault is listed when its stored location equals one of the locations returned
                // around the player, so Location equality (world and coordinates) decides the
                // match.
                for(Location loc : BlockUtil.getLocationsInRadius(sender.getLocation(), radius, false)) {
                    if(loca.equals(loc)){
                        String face = FileManager.getMysteryVaultFile().getString("Mystery Vault."+s+".BlockFace");

                        sender.sendMessage(ChatUtil.format("&7- &r&l"+s+"&7 x: "+loca.getX()+", y: "+loca.getY()+", z: "+loca.getZ()+" (BlockFace: "+face+")"));

                        // okay records that at least one vault matched, so the "none nearby"
                        // message is sent only when nothing was printed.
                        if(!okay) okay = true;
                    }
                }
            }

            if(!okay) sender.sendMessage(MessageType.NO_MYSTERY_VAULT_NEARBY.getFormatMessage());
            return;
        }

        // remove
        if(args[1].equalsIgnoreCase("remove-vault") || args[1].equalsIgnoreCase("remove")){
            // With no third argument the vault on the targeted block is removed, found by
            // comparing every stored location with the target's location.
            if(args.length==2) {
                Location loc = BlockUtil.getTargetBlock(sender, 5).getLocation();
                int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                        : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();
                boolean okay = false;
                // Holds the name of the last vault removed in the loop, used for the confirmation
                // message.
                String msgName = "";

                if(size==0){
                    sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                    return;
                }

                for(String s : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")){
                    Location loca = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+s+".Location");

                    // Each key whose location matches is removed, and setting the section to null
                    // deletes its Location and BlockFace together.
                    if(loc.equals(loca)) {
                        Holograms.removeHolograms(loc, s);
                        FileManager.getMysteryVaultFile().set("Mystery Vault."+s, null);
                        msgName = s;
                        if(!okay) okay = true;
                    }
                }

                // The file is saved only when something was removed, and a miss reports not found
                // without writing.
                if (!okay) {
                    sender.sendMessage(MessageType.MYSTERY_VAULT_NOT_FOUND.getFormatMessage());
                    return;
                }
                FileManager.getMysteryVaultFile().save();
                sender.sendMessage(MessageType.REMOVED_MYSTERY_VAULT.getFormatMessage().replace("{NAME}", msgName));
                return;
            }
            if(args.length==3){
                int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                        : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();
                String name = args[2];

                if(size==0){
                    sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                    return;
                }

                // A third argument starting with "r=" switches to radius mode, e.g. "r=10" strips
                // the prefix and parses 10, so a vault whose name starts with "r=" cannot be
                // removed by name.
                if(name.startsWith("r=")){
                    try{
                        Integer.parseInt(name.replace("r=",""));
                    }catch (NumberFormatException ex){
                        sender.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
                        return;
                    }
                    int radius = Integer.valueOf(name.replace("r=",""));

                    if(radius<=0){
                        sender.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
                        return;
                    }
                    if(radius>50) sender.sendMessage(MessageType.RADIUS_IS_TOO_BIG.getFormatMessage());

                    // Radius removal uses the same location matching as near, but deletes each
                    // match instead of listing it.
                    boolean okay = false;
                    for(String s : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")){
                        Location loc = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+s+".Location");

                        for(Location loca : BlockUtil.getLocationsInRadius(sender.getLocation(), radius, false))
                            if(loc.equals(loca)) {
                                Holograms.removeHolograms(loc, s);
                                FileManager.getMysteryVaultFile().set("Mystery Vault."+s, null);

                                // Unlike the targeted-block path, every removed vault gets its own
                                // confirmation line.
                                sender.sendMessage(MessageType.REMOVED_MYSTERY_VAULT.getFormatMessage().replace("{NAME}", s));
                                if (!okay) okay = true;
                            }
                    }

                    // Saving happens once after the loop and only when at least one vault was
                    // removed.
                    if(!okay) sender.sendMessage(MessageType.NO_MYSTERY_VAULT_NEARBY.getFormatMessage());
                    else FileManager.getMysteryVaultFile().save();
                    return;
                }

                // Name removal uses the exact typed name as a config path.
                if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)==null){
                    sender.sendMessage(MessageType.MYSTERY_VAULT_NOT_FOUND_WITH_NAME.getFormatMessage().replace("{NAME}", name));
                    return;
                }

                if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)!=null){
                    Location loc = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+name+".Location");
                    // The hologram is removed using the stored location before the section is
                    // deleted, since after the set(…, null) that location could no longer be read.
                    Holograms.removeHolograms(loc, name);
                    FileManager.getMysteryVaultFile().set("Mystery Vault."+name, null);
                    FileManager.getMysteryVaultFile().save();

                    sender.sendMessage(MessageType.REMOVED_MYSTERY_VAULT.getFormatMessage().replace("{NAME}", name));
                }
                return;
            }

            // Reached when the argument count is neither two nor three, and shows usage with the
            // extra hover text about the radius form.
            CommandManager.printMessage(sender, "/gmysteryboxes mode remove-vault <vaultName|r={radius}>", "Remove a Mystery Vault.",
                    "Remove a Mystery Vault.\n\n&7End with the command \"r={radius}\", will remove\n&7mystery vault in given radius.", true);
            return;
        }

        // teleport
        if(args[1].equalsIgnoreCase("tp") || args[1].equalsIgnoreCase("teleport")){
            // Exactly three arguments: subcommand, action and vault name.
            if(args.length!=3){
                CommandManager.printMessage(sender, "/gmysteryboxes mode teleport <vaultName>", "Teleport you to given Mystery Vault.", null, true);
                return;
            }

            int size = FileManager.getMysteryVaultFile().get("Mystery Vault")==null ? 0
                    : FileManager.getMysteryVaultFile().getConfigurationSection("Mystery Vault").getKeys(false).size();
            String name = args[2];

            if(size==0){
                sender.sendMessage(MessageType.DO_NOT_HAVE_ANY_MYSTERY_VAULT.getFormatMessage());
                return;
            }

            if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)==null){
                sender.sendMessage(MessageType.MYSTERY_VAULT_NOT_FOUND_WITH_NAME.getFormatMessage().replace("{NAME}", name));
                return;
            }

            if(FileManager.getMysteryVaultFile().get("Mystery Vault."+name)!=null){
                Location loc = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault."+name+".Location");
                // Location.add changes loc in place: +0.5 on x and z centres the player on the
                // block and +1.2 on y puts them above its top, e.g. a vault at 10, 64, -3 sends
                // the player to 10.5, 65.2, -2.5.
                sender.teleport(loc.add(0.5, 1.2, 0.5), PlayerTeleportEvent.TeleportCause.PLUGIN);

                sender.sendMessage(MessageType.TELEPORTED_TO_MYSTERY_VAULT.getFormatMessage().replace("{NAME}", name));
            }
            return;
        }

        // Any action word not matched above falls through to the help list.
        printMessages(sender);
    }

    /**
     * Every action needs a player's target block, position or teleport, so the console is always
     * refused.
     */
    @Override
    protected void onCommandConsole(ConsoleCommandSender sender, String[] args) {notAllowed(sender);}

    /**
     * Sends one usage line per action in the same order as the handlers, and only the header line
     * passes true as the last argument.
     */
    private static void printMessages(Player sender)
    {
        CommandManager.printMessage(sender, "/gmysteryboxes mode", "Shows the commands to manipulate Mystery Vault.", null, true);
        CommandManager.printMessage(sender, "/gmysteryboxes mode add-vault <vaultName>", "Create a Mystery Vault.", null, false);
        CommandManager.printMessage(sender, "/gmysteryboxes mode info <vaultName>", "Show the info of the Mystery Vault.", null, false);
        CommandManager.printMessage(sender, "/gmysteryboxes mode list", "List all the Mystery Vault.", null, false);
        CommandManager.printMessage(sender, "/gmysteryboxes mode near <radius>", "Get a list of near Mystery Vault.", null, false);
        CommandManager.printMessage(sender, "/gmysteryboxes mode remove-vault <vaultName|r={radius}>", "Remove a Mystery Vault.",
                "Remove a Mystery Vault.\n\n&7End with the command \"r={radius}\", will remove\n&7mystery vault in given radius.", false);
        CommandManager.printMessage(sender, "/gmysteryboxes mode teleport <vaultName>", "Teleport you to given Mystery Vault.", null, false);
        
        // A blank line separates the usage list from the tip line.
        sender.sendMessage("");
        
        // Builds the tip as chained segments: each then starts a new text segment, and the color,
        // style and showText calls after it apply to that segment, giving hover text on the
        // "hover" and "click" words.
        GadgetsMenu.getNMSManager().newFancyMessage("TIP").style(ChatColor.BOLD).color(ChatColor.YELLOW)
                .then(" Try to ").color(ChatColor.GRAY)
                .then("hover").color(ChatColor.WHITE).style(ChatColor.UNDERLINE).showText(ChatColor.LIGHT_PURPLE + "Hover on the commands to get info about them.")
                .then(" or ").color(ChatColor.GRAY)
                .then("click").color(ChatColor.WHITE).style(ChatColor.UNDERLINE).showText(ChatColor.LIGHT_PURPLE + "Click on the commands to insert them in the chat.")
                .then(" on the commands!").color(ChatColor.GRAY)
                .send(sender);
    }

    // Returns the side of target facing start, falling back to EAST for non-horizontal sides.
    private static BlockFace getBlockFace(Block start, Block target){
        // BlockFace.values is scanned in order and the first face whose neighbour of start is
        // target wins, e.g. target north of start gives f NORTH and returns SOUTH, while target
        // above start gives f UP, whose opposite DOWN is not horizontal, so EAST is returned.
        for(BlockFace f : BlockFace.values())
            if(start.getRelative(f).getLocation().equals(target.getLocation()) && (f.getOppositeFace()==BlockFace.EAST || f.getOppositeFace()==BlockFace.SOUTH
                    || f.getOppositeFace()==BlockFace.WEST || f.getOppositeFace()==BlockFace.NORTH))
                return f.getOppositeFace();
            else if(start.getRelative(f).getLocation().equals(target.getLocation()))
                return BlockFace.EAST;

        // Reached only when no face's neighbour of start lands on target, i.e. the two blocks are
        // not neighbours under any BlockFace offset.
        return null;
    }
}
