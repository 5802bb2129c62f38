/*
 * Fills two settings stores with their built-in values: importConfigMessages works through the
 * object from FileManager.getConfigFile(), and importMessages through the one from
 * FileManager.getMessagesFile(). Both methods are static and keep no state of their own. Each one
 * runs straight through with no branches, loops or reads, and passes one dotted key path and one
 * value to addDefault per line. The values are strings, booleans, ints, a single double,
 * fixed-size lists from Arrays.asList, and whatever PlaceHolders.getWorlds() returns. The brace
 * placeholders and ampersand codes inside the text are stored exactly as written, because nothing
 * here replaces them.
 */
package com.dalvero.GadgetsMenu.configuration;

import com.dalvero.GadgetsMenu.PlaceHolders;

import java.util.Arrays;

/**
 * The class has no fields and no instance members, so it serves only as a holder for the two
 * static methods. Neither method returns a value or reads another's result, so callers can run
 * them separately.
 */
public class MessagesManager {
    /**
     * Every line calls FileManager.getConfigFile() again instead of keeping it in a local, so that
     * method must already return a usable object when this runs. Every key written here is
     * distinct and nothing is read back, so the order of these calls does not change what is
     * stored.
     */
    public static void importConfigMessages() {
        // CONFIG MESSAGES
        FileManager.getConfigFile().addDefault("GadgetsMenu.Prefix", "&3GadgetsMenu &6» ");
        // The GUI block holds one plain title for the main menu and one for each of nine cosmetic
        // kinds. The same nine kinds come back under Purchase System, Mystery Box loot and
        // Disabled Cosmetics, so adding a kind means adding a key in every one of those blocks.
        // The prefix just above keeps its trailing space as part of the string.
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.MainMenu", "GadgetsMenu");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Hats", "Hats");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Particles", "Particles");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Suits", "Suits");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Gadgets", "Gadgets");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Pets", "Pets");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Morphs", "Morphs");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Banners", "Banners");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Emotes", "Emotes");
        FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Cloaks", "Cloaks");

        // The first two settings are integers: a slot number of 5 and a pet-name length of 30. The
        // four after them are display strings. Their keys use spaces ("Hat Name", "Default Pet
        // Name"), while the first two use hyphens, and any reader has to match each spelling
        // exactly.
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Gadget-Slot", 5);
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Max-Name-Pet-Length", 30);
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Hat Name", "&eHat");
        // The default pet name embeds {PLAYER}, and the braces stay in the stored text as a
        // literal token until some other code fills them.
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Default Pet Name", "&b{PLAYER}'s Pet");
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Banner Name", "&eBanner");
        FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Emote Name", "&eEmote");

        // Database is a boolean switch stored next to the connection fields. All of those fields
        // are plain strings. The port in particular is the string "3306", not an integer like the
        // numeric settings elsewhere in this method, so it has to be read as text or converted.
        FileManager.getConfigFile().addDefault("Player-Data.Database", false);
        FileManager.getConfigFile().addDefault("Player-Data.MySQL.hostname", "localhost");
        FileManager.getConfigFile().addDefault("Player-Data.MySQL.username", "root");
        FileManager.getConfigFile().addDefault("Player-Data.MySQL.database", "minecraft");
        FileManager.getConfigFile().addDefault("Player-Data.MySQL.port", "3306");
        FileManager.getConfigFile().addDefault("Player-Data.MySQL.password", "password");

        // Enabled is the switch for the whole block. Storage is free text ("file") with no check
        // on its value. The nine Enabled Cosmetics booleans follow the same kind list as the GUI
        // titles, and all of them default to true.
        FileManager.getConfigFile().addDefault("Purchase System.Enabled", true);
        FileManager.getConfigFile().addDefault("Purchase System.Storage", "file");
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Hats", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Particles", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Suits", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Gadgets", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Pets", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Morphs", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Banners", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Emotes", true);
        FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Cloaks", true);
        // This command template carries the {PLAYER} and {PERMISSION} tokens unexpanded. An
        // identical template is written separately under Mystery Box.Run-Command, so editing this
        // default leaves that one unchanged.
        FileManager.getConfigFile().addDefault("Purchase System.Run-Command", "pex user {PLAYER} add {PERMISSION}");
        // The starting dust amount is the integer 0, so under the defaults a new balance begins
        // empty.
        FileManager.getConfigFile().addDefault("Purchase System.Starter Mystery Dust", 0);
        // Arrays.asList gives fixed-size lists, and calling add or remove on one directly throws
        // UnsupportedOperationException. Each of these three lore variants opens with an empty
        // string, which puts a blank line first. The not-enough variant has a third line carrying
        // {SURPLUS_MYSTERY_DUST} next to {MYSTERY_DUST}.
        FileManager.getConfigFile().addDefault("Purchase System.Lore.Enough Mystery Dust", Arrays.asList("", "&eClick to craft for &b{MYSTERY_DUST} &eMystery Dust!"));
        FileManager.getConfigFile().addDefault("Purchase System.Lore.Not Enough Mystery Dust", Arrays.asList("", "&cClick to craft for &b{MYSTERY_DUST} &cMystery Dust!", "&cYou need &b{SURPLUS_MYSTERY_DUST} &cmore mystery dust!"));
        FileManager.getConfigFile().addDefault("Purchase System.Lore.Item Unpurchasable", Arrays.asList("", "&cCan't craft with mystery dust."));

        // Give Item and Able to Move are booleans, and Slot is the integer 4. Material is stored
        // as a "number:number" string, not a number, the same form that every material key in both
        // methods uses.
        FileManager.getConfigFile().addDefault("Menu Item.Give Item", true);
        FileManager.getConfigFile().addDefault("Menu Item.Able to Move", false);
        FileManager.getConfigFile().addDefault("Menu Item.Material", "399:0");
        FileManager.getConfigFile().addDefault("Menu Item.Slot", 4);
        FileManager.getConfigFile().addDefault("Menu Item.Name", "&aGadgetsMenu");
        // This is a seven-line lore whose third line is blank, and it uses the {MYSTERY_DUST} and
        // {MYSTERY_BOXES} tokens. Items.MainMenu Button.Lore in importMessages writes an identical
        // list on its own, so changing one default does not change the other.
        FileManager.getConfigFile().addDefault("Menu Item.Lore",
                Arrays.asList(
                        "&7Mystery Dust: &b{MYSTERY_DUST}",
                        "&7Mystery Boxes: &b{MYSTERY_BOXES}",
                        "",
                        "&7Enjoy fun cosmetic features!",
                        "&7More stuff will be added over time,",
                        "&7make sure to check our update forums!",
                        "&7Thanks You for supporting our server."
                ));

        // This switch covers the whole Mystery Box block. The nine loot flags below put Banners
        // before Morphs, unlike the GUI block. Every key is looked up by its path, so that order
        // has no effect.
        FileManager.getConfigFile().addDefault("Mystery Box.Enabled", true);
        /*
         * Loots may be found in boxes
         */
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Hats", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Particles", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Suits", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Gadgets", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Pets", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Banners", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Morphs", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Emotes", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Loots-Can-Be-Found.Cloaks", true);
        /*
         * Chances of loots to be found in a mystery box
         */
        FileManager.getConfigFile().addDefault("Mystery Box.Chance.Common", 70);
        // The four rarity chances default to 70, 15, 10 and 5, which add up to 70 + 15 + 10 + 5 =
        // 100. Nothing here checks that sum, so edited values can total more or less than 100 and
        // are stored as given.
        FileManager.getConfigFile().addDefault("Mystery Box.Chance.Rare", 15);
        FileManager.getConfigFile().addDefault("Mystery Box.Chance.Epic", 10);
        FileManager.getConfigFile().addDefault("Mystery Box.Chance.Legendary", 5);
        /*
         * Sound and message after player found a loot
         */
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Common.Play Sound.Enabled", true);
        // Each rarity gets the same four keys: a sound switch, a sound name, a message switch and
        // a message list. The sound names are only strings at this point, so a misspelt name is
        // not caught here.
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Common.Play Sound.Sound", "ENTITY_CHICKEN_EGG");
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Common.Send-Message.Enabled", true);
        // The message is seven lines: the same escaped-character divider at the top and bottom, a
        // title, blank spacers, and a loot line with {ITEM}. The Rare, Epic and Legendary copies
        // below change only the ampersand code and the rarity word on that fifth line.
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Common.Send-Message.Message", Arrays.asList(
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584",
                "             &b&lMystery Box",
                "",
                "  &7You found loot!",
                "  &71x &a&lCommon {ITEM}",
                "",
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584"
        ));
        // Rare repeats the Common layout key for key. Apart from the sound name, its only change
        // is the &9 code and the word Rare in the loot line.
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Rare.Play Sound.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Rare.Play Sound.Sound", "ENTITY_VILLAGER_AMBIENT");
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Rare.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Rare.Send-Message.Message", Arrays.asList(
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584",
                "             &b&lMystery Box",
                "",
                "  &7You found loot!",
                "  &71x &9&lRare {ITEM}",
                "",
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584"
        ));
        // Epic follows the same four-key pattern with its own sound name and the &5 code in the
        // loot line.
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Epic.Play Sound.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Epic.Play Sound.Sound", "ENTITY_PLAYER_LEVELUP");
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Epic.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Epic.Send-Message.Message", Arrays.asList(
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584",
                "             &b&lMystery Box",
                "",
                "  &7You found loot!",
                "  &71x &5&lEpic {ITEM}",
                "",
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584"
        ));
        // Legendary completes the set, using &6 in the loot line. With this block, each of the
        // four rarities has exactly four Get-Loot keys, sixteen in all.
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Legendary.Play Sound.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Legendary.Play Sound.Sound", "ENTITY_ENDERDRAGON_AMBIENT");
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Legendary.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Get-Loot.Legendary.Send-Message.Message", Arrays.asList(
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584",
                "             &b&lMystery Box",
                "",
                "  &7You found loot!",
                "  &71x &6&lLegendary {ITEM}",
                "",
                "\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584\u2584"
        ));
        /*
         * Configuration of giving mystery dust
         */
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Enabled", true);
        // The dust ranges default to 1–3 for Common, 4–8 for Rare, 9–25 for Epic and 26–35 for
        // Legendary. That gives 3, 5, 17 and 10 possible values, and the ranges meet without
        // overlap across 1 to 35. Nothing here checks that Min is at most Max, so an edit such as
        // Min 5, Max 3 is stored unchanged.
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Min", 1);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max", 3);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Common.Send-Message.Enabled", true);
        // This two-line notice carries {ITEM} and {MYSTERY_DUST}. The four rarity copies differ
        // only in the ampersand code before the rarity word.
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Common.Send-Message.Message", Arrays.asList(
                "&7You already had &aCommon {ITEM} &7so you",
                "&7received &a{MYSTERY_DUST} Mystery Dust &7instead."
        ));
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Enabled", true);
        // Rare starts at 4, one above the Common maximum of 3, so under the defaults a duplicate
        // Rare never pays less than a duplicate Common.
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Min", 4);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max", 8);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Message", Arrays.asList(
                "&7You already had &9Rare {ITEM} &7so you",
                "&7received &a{MYSTERY_DUST} Mystery Dust &7instead."
        ));
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Enabled", true);
        // Epic spans 9 to 25, which is 25 − 9 + 1 = 17 possible values, the widest of the four
        // ranges.
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Min", 9);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max", 25);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Message", Arrays.asList(
                "&7You already had &5Epic {ITEM} &7so you",
                "&7received &a{MYSTERY_DUST} Mystery Dust &7instead."
        ));
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Enabled", true);
        // Legendary starts at 26, one above the Epic maximum of 25, and ends at 35, the highest
        // default amount in this block.
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Min", 26);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max", 35);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Message", Arrays.asList(
                "&7You already had &6Legendary {ITEM} &7so you",
                "&7received &a{MYSTERY_DUST} Mystery Dust &7instead."
        ));
        // Each rarity has a single-line hologram string here, unlike the multi-line Get-Loot
        // messages. The same code marks each rarity in every block of both methods: &a Common, &9
        // Rare, &5 Epic, &6 Legendary. Keeping these in step keeps the texts consistent with each
        // other.
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Show-Loot.Common", "&aCommon {ITEM}");
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Show-Loot.Rare", "&9Rare {ITEM}");
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Show-Loot.Epic", "&5Epic {ITEM}");
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Show-Loot.Legendary", "&6Legendary {ITEM}");
        // These two hologram lines are fixed text with no placeholders.
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Mystery-Vault.Line 1", "&bMystery Vault");
        FileManager.getConfigFile().addDefault("Mystery Box.Hologram.Mystery-Vault.Line 2", "&e&lRight Click");
        // The opening, found-loot and found-box broadcasts each have their own Enabled key, so
        // each can be switched off by itself. {PLAYER} stays a literal token in all of them.
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Opening-Mystery-Box.Enabled", true);
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Opening-Mystery-Box.Message", "&b[Mystery Box] &7{PLAYER} &ris opening a Mystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Loot.Enabled", true);
        // There is one found-loot line per rarity, all built the same way: {PLAYER}, the rarity
        // code and word, then {ITEM}.
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Loot.Message.Common", "&b[Mystery Box] {PLAYER} &bfound a &aCommon {ITEM}&b!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Loot.Message.Rare", "&b[Mystery Box] {PLAYER} &bfound a &9Rare {ITEM}&b!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Loot.Message.Epic", "&b[Mystery Box] {PLAYER} &bfound a &5Epic {ITEM}&b!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Loot.Message.Legendary", "&b[Mystery Box] {PLAYER} &bfound a &6Legendary {ITEM}&b!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Enabled", true);
        // Each star message holds five star characters split by two ampersand codes: the first n
        // follow &e and the other 5 − n follow &7. For example, Three-Star has 3 after &e and 2
        // after &7. The same split appears in the reward messages and in the vault and crafting
        // lore, so all of them must change together.
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message.One-Star", "{PLAYER} &ffound a &e✰&7✰✰✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message.Two-Star", "{PLAYER} &ffound a &e✰✰&7✰✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message.Three-Star", "{PLAYER} &ffound a &e✰✰✰&7✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message.Four-Star", "{PLAYER} &ffound a &e✰✰✰✰&7✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message.Five-Star", "{PLAYER} &ffound a &e✰✰✰✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Enabled", true);
        // This single integer of 40 sits next to the per-star chances below but is stored apart
        // from them.
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box", 40);
        // The five star chances default to 5, 10, 60, 20 and 5, which add up to 100, with
        // Three-Star the largest. As with the rarity chances, nothing here enforces the total.
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Chance.One-Star", 5);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Chance.Two-Star", 10);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Chance.Three-Star", 60);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Chance.Four-Star", 20);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Chance.Five-Star", 5);
        // Hours, minutes and seconds are three separate integers. Summed as 1 × 3600 + 0 × 60 + 0,
        // the defaults come to 3600 seconds, though nothing in this method combines them.
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Hours", 1);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Minutes", 0);
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Seconds", 0);
        // These five lines use the same star split as the broadcasts above, but they have no
        // {PLAYER} token.
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Message.One-Star", "&fYou found a &e✰&7✰✰✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Message.Two-Star", "&fYou found a &e✰✰&7✰✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Message.Three-Star", "&fYou found a &e✰✰✰&7✰✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Message.Four-Star", "&fYou found a &e✰✰✰✰&7✰ &fMystery Box!");
        FileManager.getConfigFile().addDefault("Mystery Box.Mystery-Box-Reward.Message.Five-Star", "&fYou found a &e✰✰✰✰✰ &fMystery Box!");
        // This template is identical to Purchase System.Run-Command but is written as its own key,
        // so the two defaults can be changed independently.
        FileManager.getConfigFile().addDefault("Mystery Box.Run-Command", "pex user {PLAYER} add {PERMISSION}");

        /*
         * World player need to be in so cosmetics
         * can work
         */
        FileManager.getConfigFile().addDefault("Enabled Worlds", PlaceHolders.getWorlds());
        /*
         * Disabled cosmetics
         */
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Hats", false);
        // The nine flags in this block default to false, the opposite of the Enabled Cosmetics and
        // Loots-Can-Be-Found switches, which default to true. A maintainer flipping one of these
        // must keep that difference in mind.
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Particles", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Suits", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Gadgets", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Pets", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Morphs", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Banners", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Emotes", false);
        FileManager.getConfigFile().addDefault("Disabled Cosmetics.Cloaks", false);
        /*
         * To close/open gui menu after select a cosmetic item from
         * the GUI Menu.
         */
        FileManager.getConfigFile().addDefault("Close GUI Menu After Select.No Permission", true);
        // This key and the No Permission key above it are both booleans that default to true, one
        // for each case the key names.
        FileManager.getConfigFile().addDefault("Close GUI Menu After Select.Select", true);
        /*
         * Whether to display the permission nodes in lore or not
         */
        FileManager.getConfigFile().addDefault("Permission.Show in Lore", true);
        /*
         * No permission configuration
         */
        FileManager.getConfigFile().addDefault("Permission.No Permission.Material", "351:8");
        // The no-permission item has a Material string in the usual "number:number" form, a Play
        // Sound pair, and a Lore key that is a String, not a list like the lore keys in
        // importMessages.
        FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Enabled", true);
        FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Sound", "ENTITY_ENDERMEN_TELEPORT");
        FileManager.getConfigFile().addDefault("Permission.No Permission.Lore", "");
        /*
         * Has permission configuration
         */
        FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Enabled", true);
        // This block mirrors the no-permission one, but with no Material key: just a sound pair
        // and a string Lore.
        FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getConfigFile().addDefault("Permission.Has Permission.Lore", "");
        /*
         * Check and auto update
         */
        FileManager.getConfigFile().addDefault("Check Update", true);
        // Where the newest version number is read from; empty means no check is made.
        FileManager.getConfigFile().addDefault("Update Address", "");
        // Auto Update has its own switch, separate from Check Update, and both default to true.
        // The Config Version key that follows is written as the double 3.16, not as a string.
        FileManager.getConfigFile().addDefault("Auto Update", true);
        /*
         * Latest config version
         */
        FileManager.getConfigFile().addDefault("Config Version", 3.16);
    }

    /**
     * Works through FileManager.getMessagesFile() the same way importConfigMessages works through
     * the config store: one addDefault call per key, with no branches and no reads. It covers item
     * definitions, reset buttons, six menus (purchase, settings, confirm, vault, crafting and the
     * action-bar cooldown) and the chat texts grouped under the banner comments.
     */
    public static void importMessages() {
        // ===========================================================================================================
        // =============================================== ITEM MESSAGES =============================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("Items.Go Back.Name", "&eGo Back");
        // Items here mostly share the pattern Name, Material, Show and Lore. Go Back also has an
        // Execute-Commands pair: a switch that defaults to false and a one-entry list holding a
        // command template with {PLAYER}.
        FileManager.getMessagesFile().addDefault("Items.Go Back.Material", "262:0");
        FileManager.getMessagesFile().addDefault("Items.Go Back.Show", true);
        FileManager.getMessagesFile().addDefault("Items.Go Back.Execute-Commands.Enabled", false);
        FileManager.getMessagesFile().addDefault("Items.Go Back.Execute-Commands.Commands", Arrays.asList("say {PLAYER} is going back to main menu."));
        FileManager.getMessagesFile().addDefault("Items.Go Back.Lore", "");
        // The Previous Page and Next Page buttons have no Show key. They use the same material
        // string as Go Back, and their Lore is a string, not a list.
        FileManager.getMessagesFile().addDefault("Items.Previous Page.Name", "&ePrevious Page");
        FileManager.getMessagesFile().addDefault("Items.Previous Page.Material", "262:0");
        FileManager.getMessagesFile().addDefault("Items.Previous Page.Lore", "");
        FileManager.getMessagesFile().addDefault("Items.Next Page.Name", "&eNext Page");
        FileManager.getMessagesFile().addDefault("Items.Next Page.Material", "262:0");
        FileManager.getMessagesFile().addDefault("Items.Next Page.Lore", "");
        // Already Selected, Click To Select and Unlocked each pair a Show in Lore boolean with a
        // lore list that starts with an empty entry.
        FileManager.getMessagesFile().addDefault("Items.Already Selected.Show in Lore", true);
        FileManager.getMessagesFile().addDefault("Items.Already Selected.Lore", Arrays.asList("", "&7Already selected"));
        FileManager.getMessagesFile().addDefault("Items.Click To Select.Show in Lore", true);
        FileManager.getMessagesFile().addDefault("Items.Click To Select.Lore", Arrays.asList("", "&eClick To Select"));
        FileManager.getMessagesFile().addDefault("Items.Unlocked.Show in Lore", true);
        // The Unlocked lore combines three tokens in one line. If they were filled with 3, 12 and
        // 25, the line would read "Unlocked: 3/12 (25%)". The fourth line tells the player to
        // click to browse.
        FileManager.getMessagesFile().addDefault("Items.Unlocked.Lore", Arrays.asList("", "&7Unlocked: &c{HASPERMISSION}/{SIZE} &8({PERCENTAGE}%)", "", "&eClick to browse!"));
        FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Name", "&aGadgetsMenu");
        // The main menu button uses its own material string and repeats the seven-line lore from
        // Menu Item.Lore in the config store, written out separately.
        FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Material", "146:0");
        FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Show", true);
        FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Lore", Arrays.asList(
                "&7Mystery Dust: &b{MYSTERY_DUST}",
                "&7Mystery Boxes: &b{MYSTERY_BOXES}",
                "",
                "&7Enjoy fun cosmetic features!",
                "&7More stuff will be added over time,",
                "&7make sure to check our update forums!",
                "&7Thanks You for supporting our server."
        ));
        // Page and Morph Slimeball define only a Name, with no Material, Show or Lore keys.
        FileManager.getMessagesFile().addDefault("Items.Page.Name", "&ePage");
        FileManager.getMessagesFile().addDefault("Items.Morph Slimeball.Name", "&aActivate Morph Skill");
        FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Name", "&eMorphs Self View");
        // The self-view item's lore carries {STATUS} on its first line. The settings menu below
        // defines a separate Morphs Self View item with the same material string.
        FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Material", "381:0");
        FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Show", true);
        FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Lore", Arrays.asList(
                "&7Status: {STATUS}",
                "",
                "&eClick to toggle morphs self view."
        ));
        FileManager.getMessagesFile().addDefault("Items.Settings.Name", "&eSettings");
        // The Settings item has the full Name, Material, Show and Lore set. Its lore is a two-line
        // list.
        FileManager.getMessagesFile().addDefault("Items.Settings.Material", "404:0");
        FileManager.getMessagesFile().addDefault("Items.Settings.Show", true);
        FileManager.getMessagesFile().addDefault("Items.Settings.Lore", Arrays.asList("&7Allow you to edit and control", "&7various personal settings."));
        FileManager.getMessagesFile().addDefault("Items.Rename Pet.Name", "&eName Your Pet");
        // Rename Pet is one of the last items. Its lore says the new name is typed in chat, and
        // the related Max-Name-Pet-Length setting (30) lives in the config store, not here.
        FileManager.getMessagesFile().addDefault("Items.Rename Pet.Material", "421:0");
        FileManager.getMessagesFile().addDefault("Items.Rename Pet.Show", true);
        FileManager.getMessagesFile().addDefault("Items.Rename Pet.Lore", Arrays.asList("&7Rename your pet by typing it out in chat."));

        // There are ten reset buttons, one for all cosmetics and one for each of the nine kinds,
        // and each has six keys: Name, Material, Show, Lore, and a Play Sound pair. All ten share
        // the same material string and the same sound name.
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Name", "&cReset Cosmetics");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        // From here on, each button changes only the kind word in its Name. Its Material, Show,
        // Lore and sound values are the same as Reset Cosmetics.
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Name", "&cReset Hat");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Name", "&cReset Particle");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Name", "&cReset Suit");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Name", "&cReset Gadget");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Name", "&cReset Pet");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Name", "&cReset Morph");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Name", "&cReset Banner");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Name", "&cReset Emote");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Name", "&cReset Cloak");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Material", "95:14");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Show", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Lore", "");
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Play Sound.Enabled", true);
        FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");

        // The purchase menu has a title plus Confirm and Cancel items, each with Name, Material
        // and a string Lore. Unlike the items above, neither has a Show key.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.GUI-Name", "Confirm Purchase");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Name", "&aConfirm");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Material", "159:5");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Lore", "");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Name", "&cCancel");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Material", "159:14");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Lore", "");

        // The settings menu holds four items. Enabled and Disabled are the two faces of one
        // toggle, each with a one-line lore list naming the opposite action.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.GUI-Name", "Settings");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Ignore Cooldown.Name", "&aIgnore Cooldown");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Ignore Cooldown.Material", "161:0");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Ignore Cooldown.Lore", "");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Morphs Self View.Name", "&aMorphs Self View");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Morphs Self View.Material", "381:0");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Morphs Self View.Lore", "");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Name", "&aEnabled");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Material", "351:10");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Lore", Arrays.asList("&7Click to disable!"));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Name", "&cDisabled");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Material", "351:8");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Lore", Arrays.asList("&7Click to enable!"));

        // The confirm menu's Open and Cancel items both have list lore. Open's list has three
        // lines, the middle one blank.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.GUI-Name", "Confirm");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Open.Name", "&aOpen");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Open.Material", "35:13");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Open.Lore", Arrays.asList("&7Opens the Mystery Box.", "", "&7This cannot be undone!"));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Name", "&cCancel");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Material", "35:14");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Lore", Arrays.asList("&7Takes you back to the", "&7Mystery Box listing."));

        // The vault menu defines one Mystery Boxes item whose lore varies by star level, followed
        // by Error, crafting, gift and information items.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.GUI-Name", "Mystery Vault");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name", "&aMystery Box");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material", "130:0");
        // Thirteen lines list seven slots, {ITEM_1} to {ITEM_7}, grouped by rarity. For One-Star
        // that is 4 Common, 1 Rare, 1 Epic and 1 Legendary, the same counts stated in the 1 Star
        // crafting lore further down.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.One-Star", Arrays.asList(
                "&7This box contains one of the following:",
                "",
                "&aCommon {ITEM_1}",
                "&aCommon {ITEM_2}",
                "&aCommon {ITEM_3}",
                "&aCommon {ITEM_4}",
                "&9Rare {ITEM_5}",
                "&5Epic {ITEM_6}",
                "&6Legendary {ITEM_7}",
                "",
                "&7Quality: &e✰&7✰✰✰✰",
                "",
                "&eClick to open!"));
        // Two-Star shifts one slot from Common to Rare, giving 3, 2, 1 and 1, still seven slots in
        // all.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Two-Star", Arrays.asList(
                "&7This box contains one of the following:",
                "",
                "&aCommon {ITEM_1}",
                "&aCommon {ITEM_2}",
                "&aCommon {ITEM_3}",
                "&9Rare {ITEM_4}",
                "&9Rare {ITEM_5}",
                "&5Epic {ITEM_6}",
                "&6Legendary {ITEM_7}",
                "",
                "&7Quality: &e✰✰&7✰✰✰",
                "",
                "&eClick to open!"));
        // Three-Star gives 2, 2, 2 and 1. The single Legendary slot is unchanged from the lower
        // tiers.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Three-Star", Arrays.asList(
                "&7This box contains one of the following:",
                "",
                "&aCommon {ITEM_1}",
                "&aCommon {ITEM_2}",
                "&9Rare {ITEM_3}",
                "&9Rare {ITEM_4}",
                "&5Epic {ITEM_5}",
                "&5Epic {ITEM_6}",
                "&6Legendary {ITEM_7}",
                "",
                "&7Quality: &e✰✰✰&7✰✰",
                "",
                "&eClick to open!"));
        // Four-Star gives 1 Common, 1 Rare, 2 Epic and 3 Legendary, the first tier with more than
        // one Legendary slot.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Four-Star", Arrays.asList(
                "&7This box contains one of the following:",
                "",
                "&aCommon {ITEM_1}",
                "&9Rare {ITEM_2}",
                "&5Epic {ITEM_3}",
                "&5Epic {ITEM_4}",
                "&6Legendary {ITEM_5}",
                "&6Legendary {ITEM_6}",
                "&6Legendary {ITEM_7}",
                "",
                "&7Quality: &e✰✰✰✰&7✰",
                "",
                "&eClick to open!"));
        // Five-Star has no Common line at all: 1 Rare, 2 Epic and 4 Legendary, still seven slots
        // from {ITEM_1} to {ITEM_7}.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Five-Star", Arrays.asList(
                "&7This box contains one of the following:",
                "",
                "&9Rare {ITEM_1}",
                "&5Epic {ITEM_2}",
                "&5Epic {ITEM_3}",
                "&6Legendary {ITEM_4}",
                "&6Legendary {ITEM_5}",
                "&6Legendary {ITEM_6}",
                "&6Legendary {ITEM_7}",
                "",
                "&7Quality: &e✰✰✰✰✰",
                "",
                "&eClick to open!"));
        // The Error item has a one-line list lore that says the player has no Mystery Boxes.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Name", "&cERROR!");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Material", "160:14");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Lore", Arrays.asList("&7You do not have any &bMystery Boxes&7!"));
        // This eight-line lore ends with {MYSTERY_DUST} on the seventh line and a click prompt on
        // the eighth. It has no blank line between those two.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Name", "&aCraft Mystery Boxes");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Material", "145:0");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Lore", Arrays.asList(
                "&7Whenever you find items that you",
                "&7already have, you will receive",
                "&bMystery Dust &7instead. You can",
                "&7use that dust to create Mystery",
                "&7Boxes to find new loots!",
                "",
                "&7You have: &b{MYSTERY_DUST} Mystery Dust",
                "&eClick to open the Crafting menu."
        ));
        // The Gift Inventory item has a Texture Url key in place of a Material key, so it does not
        // follow the Material pattern of the other items.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Name", "&aGift Inventory");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Texture Url", "http://textures.minecraft.net/texture/d2ac1c51807e261c12c4f2adbad36b8b2c497c277f7223ec244cb4608c59c");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Lore", Arrays.asList(
                "&7Send gifts to your friends and",
                "&7claim unique rewards in return!",
                "",
                "&cComing Soon!"
        ));
        // The information lore ends with the {MYSTERY_BOXES} token after a blank line.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Name", "&aMystery Box Information");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Material", "340:0");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Lore", Arrays.asList(
                "&bMystery Boxes &7contains almost",
                "&7any cosmetics items. To earn",
                "&bMystery Boxes&7, all you have to",
                "&7do is play on the server!",
                "",
                "&7Your have: &b{MYSTERY_BOXES} Mystery Boxes"
        ));

        // The crafting menu defines five box items, 1 Star through 5 Star, each with Name,
        // Material, an integer Price and a twelve-line lore.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.GUI-Name", "Mystery Box Crafting");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.1 Star.Name", "&bMystery Box #1");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.1 Star.Material", "130:0");
        // Prices default to 100, 200, 300, 400 and 550, steps of 100 except the last, which is
        // 150. The lore shows {COST}, not a written number, so changing a Price needs no edit to
        // the lore text.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.1 Star.Price", 100);
        // The four counts in this lore (4, 1, 1, 1) add up to 7, which matches the seven {ITEM_n}
        // slots in the One-Star vault lore.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.1 Star.Lore", Arrays.asList(
                "&7This Mystery Box contains of ",
                "&7the following:",
                "",
                "&aCommon items&7: &b4",
                "&9Rare items&7: &b1",
                "&5Epic items&7: &b1",
                "&6Legendary items&7: &b1",
                "",
                "&7Quality: &e✰&7✰✰✰✰",
                "",
                "&7Cost: &a{COST} &7Mystery Dust",
                "&aClick to craft!"
        ));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.2 Star.Name", "&bMystery Box #2");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.2 Star.Material", "130:0");
        // The 2 Star price of 200 is twice the 1 Star price. Its lore counts 3, 2, 1 and 1, which
        // again add up to 7.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.2 Star.Price", 200);
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.2 Star.Lore", Arrays.asList(
                "&7This Mystery Box contains of ",
                "&7the following:",
                "",
                "&aCommon items&7: &b3",
                "&9Rare items&7: &b2",
                "&5Epic items&7: &b1",
                "&6Legendary items&7: &b1",
                "",
                "&7Quality: &e✰✰&7✰✰✰",
                "",
                "&7Cost: &a{COST} &7Mystery Dust",
                "&aClick to craft!"
        ));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.3 Star.Name", "&bMystery Box #3");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.3 Star.Material", "130:0");
        // The 3 Star price is 300. Its lore counts 2, 2, 2 and 1, which match the Three-Star vault
        // lore.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.3 Star.Price", 300);
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.3 Star.Lore", Arrays.asList(
                "&7This Mystery Box contains of ",
                "&7the following:",
                "",
                "&aCommon items&7: &b2",
                "&9Rare items&7: &b2",
                "&5Epic items&7: &b2",
                "&6Legendary items&7: &b1",
                "",
                "&7Quality: &e✰✰✰&7✰✰",
                "",
                "&7Cost: &a{COST} &7Mystery Dust",
                "&aClick to craft!"
        ));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.4 Star.Name", "&bMystery Box #4");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.4 Star.Material", "130:0");
        // The 4 Star price is 400. Its counts of 1, 1, 2 and 3 add up to 7.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.4 Star.Price", 400);
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.4 Star.Lore", Arrays.asList(
                "&7This Mystery Box contains of ",
                "&7the following:",
                "",
                "&aCommon items&7: &b1",
                "&9Rare items&7: &b1",
                "&5Epic items&7: &b2",
                "&6Legendary items&7: &b3",
                "",
                "&7Quality: &e✰✰✰✰&7✰",
                "",
                "&7Cost: &a{COST} &7Mystery Dust",
                "&aClick to craft!"
        ));
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.5 Star.Name", "&bMystery Box #5");
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.5 Star.Material", "130:0");
        // The 5 Star price of 550 breaks the step of 100. Its lore lists a Common count of 0,
        // matching the Five-Star vault lore, which has no Common line.
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.5 Star.Price", 550);
        FileManager.getMessagesFile().addDefault("GUI-Menus.Craft Mystery Boxes Menu.Items.5 Star.Lore", Arrays.asList(
                "&7This Mystery Box contains of ",
                "&7the following:",
                "",
                "&aCommon items&7: &b0",
                "&9Rare items&7: &b1",
                "&5Epic items&7: &b2",
                "&6Legendary items&7: &b4",
                "",
                "&7Quality: &e✰✰✰✰✰",
                "",
                "&7Cost: &a{COST} &7Mystery Dust",
                "&aClick to craft!"
        ));

        // This block has a switch, two one-character segment strings that differ only in their
        // ampersand code, and the integer 100 under Amount-Of-Blocks.
        FileManager.getMessagesFile().addDefault("Cooldown-In-Action-Bar.Enabled", true);
        FileManager.getMessagesFile().addDefault("Cooldown-In-Action-Bar.Cooldown-Block.Remain", "&c|");
        FileManager.getMessagesFile().addDefault("Cooldown-In-Action-Bar.Cooldown-Block.Retain", "&a|");
        FileManager.getMessagesFile().addDefault("Cooldown-In-Action-Bar.Cooldown-Block.Amount-Of-Blocks", 100);

        // ===========================================================================================================
        // =============================================== GENERAL ERRORS ============================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("No-Permission", "{PREFIX}&cYou don't have the required permission {PERMISSION}!");
        // World-Disabled and Cooldown also carry {PREFIX}. Cooldown adds {COOLDOWN} right before a
        // literal "s".
        FileManager.getMessagesFile().addDefault("World-Disabled", "{PREFIX}&cYou don't have permission to do that on this world!");
        FileManager.getMessagesFile().addDefault("Cooldown", "{PREFIX}&cYou must wait &b{COOLDOWN}s &cbefore using this!");
        FileManager.getMessagesFile().addDefault("Player-Not-Found", "{PREFIX}&cPlayer not found!");
        // Nine disabled-kind messages follow, listed alphabetically, one for each of the nine
        // cosmetic kinds used in the config store.
        FileManager.getMessagesFile().addDefault("Banners-Is-Disabled", "{PREFIX}&cCosmetic banners is disabled!");
        FileManager.getMessagesFile().addDefault("Cloaks-Is-Disabled", "{PREFIX}&cCosmetic cloaks is disabled!");
        FileManager.getMessagesFile().addDefault("Emotes-Is-Disabled", "{PREFIX}&cCosmetic emotes is disabled!");
        FileManager.getMessagesFile().addDefault("Gadgets-Is-Disabled", "{PREFIX}&cCosmetic gadgets is disabled!");
        FileManager.getMessagesFile().addDefault("Hats-Is-Disabled", "{PREFIX}&cCosmetic hats is disabled!");
        FileManager.getMessagesFile().addDefault("Morphs-Is-Disabled", "{PREFIX}&cCosmetic morphs is disabled!");
        FileManager.getMessagesFile().addDefault("Particles-Is-Disabled", "{PREFIX}&cCosmetic particles is disabled!");
        FileManager.getMessagesFile().addDefault("Pets-Is-Disabled", "{PREFIX}&cCosmetic pets is disabled!");
        FileManager.getMessagesFile().addDefault("Suits-Is-Disabled", "{PREFIX}&cCosmetic suits is disabled!");

        // ===========================================================================================================
        // =============================================== SELECT MESSAGES ===========================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("Select-Hat", "&eYou selected {HAT}&e.");
        // The nine select messages each use one token named after their kind, such as {PARTICLE}
        // or {PET}. None of them begins with {PREFIX}.
        FileManager.getMessagesFile().addDefault("Select-Particle", "&eYou selected {PARTICLE}&e.");
        FileManager.getMessagesFile().addDefault("Select-Gadget", "&eYou selected {GADGET}&e.");
        FileManager.getMessagesFile().addDefault("Select-Pet", "&eSpawned your {PET} &epet.");
        FileManager.getMessagesFile().addDefault("Select-Morph", "&eYou are now morphed as a {MORPH}&e.");
        FileManager.getMessagesFile().addDefault("Select-Banner", "&eYou selected {BANNER}&e.");
        FileManager.getMessagesFile().addDefault("Select-Emote", "&eYou selected {EMOTE}&e.");
        FileManager.getMessagesFile().addDefault("Select-Cloak", "&eYou selected {CLOAK}&e.");
        FileManager.getMessagesFile().addDefault("Select-Suit", "&eYou selected {SUIT}&e.");
        // The ten reset messages, one general and nine per kind, are plain text with no tokens and
        // no {PREFIX}.
        FileManager.getMessagesFile().addDefault("Reset-Cosmetics", "&eReset active Cosmetics.");
        FileManager.getMessagesFile().addDefault("Reset-Hat", "&eReset your Hat.");
        FileManager.getMessagesFile().addDefault("Reset-Particle", "&eReset your Particle.");
        FileManager.getMessagesFile().addDefault("Reset-Gadget", "&eReset your Gadget.");
        FileManager.getMessagesFile().addDefault("Reset-Pet", "&eReset your Pet.");
        FileManager.getMessagesFile().addDefault("Reset-Morph", "&eReset your Morph.");
        FileManager.getMessagesFile().addDefault("Reset-Banner", "&eReset your Banner.");
        FileManager.getMessagesFile().addDefault("Reset-Emote", "&eReset your Emote.");
        FileManager.getMessagesFile().addDefault("Reset-Cloak", "&eReset your Cloak.");
        FileManager.getMessagesFile().addDefault("Reset-Suit", "&eReset your Suit.");

        // ===========================================================================================================
        // =============================================== ERROR MESSAGES ============================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("Is-Not-Morphed", "&cYou're not currently morphed!");
        // In this group, Is-Not-Morphed, Rename-Pet, Not-Looking-At-Block and Failed-To-Purchase
        // have no {PREFIX}, while every other message carries it.
        FileManager.getMessagesFile().addDefault("Gadget-Is-Activated", "{PREFIX}&c{GADGET} is already activate!");
        FileManager.getMessagesFile().addDefault("Emote-Is-Activated", "{PREFIX}&cEmote is already activate!");
        FileManager.getMessagesFile().addDefault("Collided-Gadget", "{PREFIX}&cThere is a {GADGET} &cactivated! Please try again later.");
        // Rename-Pet sits among the error messages but is a confirmation. It carries the {NAME}
        // token.
        FileManager.getMessagesFile().addDefault("Rename-Pet", "&eSet your pet's name to &a{NAME}&e.");
        FileManager.getMessagesFile().addDefault("Not-Looking-At-Block", "&cYou're not looking at block.");
        FileManager.getMessagesFile().addDefault("Target-A-Block", "{PREFIX}&cYou must target a block!");
        FileManager.getMessagesFile().addDefault("Not-Enough-Space", "{PREFIX}&cNot enough space around you to use this gadget!");
        FileManager.getMessagesFile().addDefault("Not-On-Ground", "{PREFIX}&cYou must be on the ground to use this!");
        FileManager.getMessagesFile().addDefault("No-Player-Nearby", "{PREFIX}&cThere aren't any players nearby!");
        // There are two separate number messages, one for text that is not a number and one for a
        // number that is not positive.
        FileManager.getMessagesFile().addDefault("Required-Number-Format", "{PREFIX}&cA number is required!");
        FileManager.getMessagesFile().addDefault("Required-Positive-Number", "{PREFIX}&cA positive number is required!");
        FileManager.getMessagesFile().addDefault("Required-LibsDisguises-And-ProtocolLib", "{PREFIX}&cRequired LibsDisguises and ProtocolLib.");
        FileManager.getMessagesFile().addDefault("Purchase-Is-Disabled", "{PREFIX}&cPurchase feature has been disabled!");
        FileManager.getMessagesFile().addDefault("Failed-To-Purchase", "&cFailed to get your purchase item!");
        // This is the only update-related message. The switches that control update checks are
        // Check Update and Auto Update in the config store.
        FileManager.getMessagesFile().addDefault("Checking-For-Update", "{PREFIX}&rChecking for updates...");

        // ===========================================================================================================
        // =============================================== COMMAND ERROR MESSAGES ====================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("Error", "{PREFIX}&cAn error occurred while executing this command!");
        // Not-Allowed-From-Console is the only message in this group without {PREFIX}.
        FileManager.getMessagesFile().addDefault("Not-Allowed-From-Console", "&cYou cannot use this command from console!");
        // Reloading-Plugin and Plugin-Reloaded are separate keys, one for the start of a reload
        // and one for the end, and both carry {PREFIX}.
        FileManager.getMessagesFile().addDefault("Plugin-Reloaded", "{PREFIX}&3GadgetsMenu plugin has been reloaded.");
        FileManager.getMessagesFile().addDefault("Reloading-Plugin", "{PREFIX}&3Reloading plugin...");
        // This message has no token for the length limit, so the limit itself never appears in its
        // text.
        FileManager.getMessagesFile().addDefault("Length-Too-Long", "{PREFIX}&cLength is too long! Please try it again.");

        // ===========================================================================================================
        // =============================================== COSMETICS MESSAGES ========================================
        // ===========================================================================================================
        FileManager.getMessagesFile().addDefault("Rocket-Countdown", "&c&lROCKET LAUNCH IN {TIMER} {SECOND}!");
        // Rocket-Countdown, just above, carries {TIMER} and {SECOND}, and Rocket-Lift-Off is plain
        // text with no tokens.
        FileManager.getMessagesFile().addDefault("Rocket-Lift-Off", "&a&lWE HAVE LIFT OFF!");
        // The singular and plural words are stored under separate keys, Second and Seconds, so
        // each can be translated on its own.
        FileManager.getMessagesFile().addDefault("Second", "Second");
        FileManager.getMessagesFile().addDefault("Seconds", "Seconds");
    }
}
