/*
 * Shows a confirmation menu for opening a player's selected mystery box, reacts to clicks in that
 * menu, and later grants the loot. openConfirmMenu builds the menu, and
 * onInvClickConfirmMysteryBox recognizes it by its title. On the Open button, the click handler
 * spawns the box at the player's vault location and records the player in playerActivated and the
 * location in MysteryBoxPreviewListener.activatedLocation. It then schedules a task that, 120
 * ticks later, rolls loot and passes it to givePermission. givePermission announces the loot by
 * rarity and then either runs the configured unlock command or pays mystery dust for a duplicate.
 * The player must already have entries in MysteryBoxManager.SelectedMysteryBox and MysteryVault
 * before the menu is opened or confirmed.
 */
package com.dalvero.GadgetsMenu.mystery.newbox.confirm;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.MysteryBoxAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitType;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.dalvero.GadgetsMenu.mystery.newbox.MysteryBoxLoots;
import com.dalvero.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.Holograms;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

/**
 * Registered as a Bukkit listener so that clicks in the confirm menu reach
 * onInvClickConfirmMysteryBox; the menu-building and loot methods are static and need no instance.
 */
public class ConfirmManager implements Listener {
    /**
     * UUIDs of players whose box opening is under way. The Open branch refuses a second box while
     * the UUID is listed, and the delayed loot task only grants loot if the UUID is still listed
     * when it fires.
     */
    public static ArrayList<UUID> playerActivated = new ArrayList<>();

    /**
     * Requires a selected box for the player whose key exists in mysteryBoxesData(), because the
     * stored Base64 value is decoded here to build the preview lore.
     */
    public static void openConfirmMenu(Player player) {
        FileManager c = FileManager.getMessagesFile();
        // The click handler finds this menu only by comparing inventory titles, so the title must
        // be built with the same config key and ChatUtil.format call in both places.
        Inventory InvConfirm = Bukkit.createInventory(null, 54, ChatUtil.format(c.getString("GUI-Menus.Confirm Menu.GUI-Name")));

        // The decoded box data is turned into preview lore by MysteryBoxManager.getLore; the Open
        // branch decodes the same entry again at click time.
        String loots = Base64Coder.decodeString(GadgetsMenu.getPlayerManager(player).mysteryBoxesData().get(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId())));
        // The box preview goes in slot 13, Open in slot 29 and Cancel in slot 33; the click
        // handler checks slots 29 and 33 together with the item names, so moving a button means
        // changing both methods.
        MainAPI.inventory(InvConfirm, c.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name"),
                new GMaterial(c.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material")).getMaterialId(),
                new GMaterial(c.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material")).getData(),
                MysteryBoxManager.getLore(loots), 13);

        MainAPI.inventory(InvConfirm, c.getString("GUI-Menus.Confirm Menu.Items.Open.Name"), new GMaterial(c.getString("GUI-Menus.Confirm Menu.Items.Open.Material")).getMaterialId(), new GMaterial(c.getString("GUI-Menus.Confirm Menu.Items.Open.Material")).getData(), c.getStringList("GUI-Menus.Confirm Menu.Items.Open.Lore"), 29);
        MainAPI.inventory(InvConfirm, c.getString("GUI-Menus.Confirm Menu.Items.Cancel.Name"), new GMaterial(c.getString("GUI-Menus.Confirm Menu.Items.Cancel.Material")).getMaterialId(), new GMaterial(c.getString("GUI-Menus.Confirm Menu.Items.Cancel.Material")).getData(), c.getStringList("GUI-Menus.Confirm Menu.Items.Cancel.Lore"), 33);

        player.openInventory(InvConfirm);
    }

    /**
     * HIGHEST priority runs after lower-priority handlers, so the setCancelled calls made here are
     * close to final. The deprecation warning is suppressed for Inventory.getName.
     */
    @SuppressWarnings({ "deprecation" })
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInvClickConfirmMysteryBox(InventoryClickEvent e) {
        FileManager c = FileManager.getMessagesFile();
        Player player = (Player) e.getWhoClicked();
        // Any inventory with this title is treated as the confirm menu; all other clicks are
        // ignored and left untouched.
        if(e.getInventory().getName().equals(ChatUtil.format(c.getString("GUI-Menus.Confirm Menu.GUI-Name")))) {
            // Clicks on empty slots or on items without a display name are cancelled so that
            // nothing can be moved, and they stop before any button matching.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }
            // A click in the player's own inventory while the menu is open is cancelled, which
            // keeps items from being placed into the menu.
            if (!e.getClickedInventory().getName().equals(ChatUtil.format(c.getString("GUI-Menus.Confirm Menu.GUI-Name")))) {
                e.setCancelled(true);
                return;
            }
            // Shift and number-key clicks can move items between inventories, so they are
            // cancelled and the inventory is resent to correct any client-side ghost items.
            if ((e.getClick() == ClickType.SHIFT_LEFT) || (e.getClick() == ClickType.SHIFT_RIGHT) || (e.getClick() == ClickType.NUMBER_KEY) || (e.getClick() == ClickType.UNKNOWN)) {
                e.setCancelled(true);
                player.updateInventory();
                return;
            }
            // If mystery boxes are disabled for this player, or the world check below fails, the
            // menu closes with a teleport sound and the click is cancelled.
            if(!MysteryBoxAPI.isMysteryBoxEnabled(player, true)) {
                SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0f, 0.5f);
                player.closeInventory();
                e.setCancelled(true);
                return;
            }

            if(!MainAPI.isWorldEnabled(player, true)) {
                SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0f, 0.5f);
                player.closeInventory();
                e.setCancelled(true);
                return;
            }
            // Open button: it matches on both the formatted name and slot 29.
            if(MainAPI.getCurrentItem(e, ChatUtil.format(c.getString("GUI-Menus.Confirm Menu.Items.Open.Name")), 29)) {
                // The vault location is looked up from the vault key in MysteryVault plus
                // ".Location", and this happens before the checks below, which use it.
                Location location = MainAPI.getLocation(FileManager.getMysteryVaultFile(), MysteryBoxManager.MysteryVault.get(player.getUniqueId()) + ".Location");
                // Only one box per player at a time; the UUID stays listed from the moment the box
                // is spawned.
                if(playerActivated.contains(player.getUniqueId())) {
                    player.sendMessage(MessageType.CAN_ONLY_OPEN_ONE_MYSTERY_BOX.getFormatMessage());
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }
                // Both the vault and the selected box must be recorded for the player; if either
                // is missing, control falls through to the generic error message below.
                if(MysteryBoxManager.MysteryVault.containsKey(player.getUniqueId())) {
                    if(MysteryBoxManager.SelectedMysteryBox.containsKey(player.getUniqueId())) {
                        // Only one opening per vault location, across all players, while that
                        // location is listed as activated.
                        if (MysteryBoxPreviewListener.activatedLocation.contains(location)) {
                            player.sendMessage(MessageType.OPEN_MYSTERY_VAULT_AT_A_TIME.getFormatMessage());
                            player.closeInventory();
                            e.setCancelled(true);
                            return;
                        }
                        // The box data is read again at click time rather than taken from the
                        // menu, so the quality comes from the player's current stored entry.
                        String loots = Base64Coder.decodeString(GadgetsMenu.getPlayerManager(player).mysteryBoxesData().get(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId())));
                        // The first " %% " field of the decoded box data must parse as an int. It
                        // is the box quality passed to setMysteryBox. The vault's stored
                        // BlockFace text must name a BlockFace constant exactly.
                        MysteryBoxManager.setMysteryBox(player, Integer.parseInt(loots.split("\\ %% ")[0]), location, BlockFace.valueOf(FileManager.getMysteryVaultFile().getString(MysteryBoxManager.MysteryVault.get(player.getUniqueId()) + ".BlockFace")));
                        // The location and the player are recorded before the delayed task is
                        // scheduled, so clicks during the 120-tick wait are refused by the two
                        // checks above.
                        if(!MysteryBoxPreviewListener.activatedLocation.contains(location)) {
                            MysteryBoxPreviewListener.activatedLocation.add(location);
                        }
                        if(!playerActivated.contains(player.getUniqueId())) {
                            playerActivated.add(player.getUniqueId());
                        }
                        // The opening broadcast goes to every online player except the opener.
                        if(FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Opening-Mystery-Box.Enabled")) {
                            for(Player players : Bukkit.getOnlinePlayers()) {
                                if(players != player) {
                                    players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Opening-Mystery-Box.Message").replace("{PLAYER}", player.getName())));
                                }
                            }
                        }
                        // A one-shot task runs on the main thread 120 ticks later, which is about
                        // six seconds at 20 ticks per second. It captures the decoded loots string
                        // and the location from this click.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                // If the player has logged out or has been removed from
                                // playerActivated, no loot is rolled and the box stays in the
                                // player's data.
                                if(player.isOnline() && playerActivated.contains(player.getUniqueId())) {
                                    // The quality number is parsed again from the first field and
                                    // mapped by getQualityByNumber. giveLoot returns a string of
                                    // the form "rarity %% category %% item", which givePermission
                                    // splits.
                                    String loot = MysteryBoxLoots.giveLoot(MysteryBoxAPI.getQualityByNumber(Integer.parseInt(loots.split("\\ %% ")[0])), loots);
                                    givePermission(player, loot, location);
                                    // The loot holograms created inside givePermission are removed
                                    // 60 ticks after the grant.
                                    new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            Holograms.removeLootHolograms(player);
                                        }
                                    }.runTaskLater(GadgetsMenu.getInstance(), 60);
                                    // The box is removed from the player's data before the
                                    // selection is cleared; clearing first would make this lookup
                                    // use a missing key.
                                    GadgetsMenu.getPlayerManager(player).removeMysteryBox(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId()));

                                    if(MysteryBoxManager.SelectedMysteryBox.containsKey(player.getUniqueId())) {
                                        MysteryBoxManager.SelectedMysteryBox.remove(player.getUniqueId());
                                    }
                                } else {
                                    cancel();
                                }
                            }
                        }.runTaskLater(GadgetsMenu.getInstance(), 120);
                        // The menu closes right away; the loot comes later from the scheduled
                        // task.
                        player.closeInventory();
                        e.setCancelled(true);
                        return;
                    }
                }
                // Reached when the vault or the selected box is not recorded for the player.
                player.sendMessage(MessageType.ERROR.getFormatMessage());
                player.closeInventory();
                e.setCancelled(true);
                return;
            }

            // Cancel button in slot 33 returns the player to page 1 of the vault menu.
            if(MainAPI.getCurrentItem(e, ChatUtil.format(c.getString("GUI-Menus.Confirm Menu.Items.Cancel.Name")), 33)) {
                MysteryBoxManager.openMysteryVaultMenu(player, 1);
            }
            // Every remaining click in this menu is cancelled, so no item can be taken out of it.
            e.setCancelled(true);
        }
    }

    /**
     * Parses loot as three fields separated by " %% ". For example, "A %% Hats %% B" gives rarity
     * "A", category "Hats" and item "B", and HatType.valueOf("B") must then name a constant
     * exactly. A string with fewer than three fields throws on the split indexing.
     */
    public static void givePermission(Player player, String loot, Location location) {
        FileManager config = FileManager.getConfigFile();
        String rarity = loot.split("\\ %% ")[0];
        String cosmetics = loot.split("\\ %% ")[1];
        String item = loot.split("\\ %% ")[2];

        // These defaults remain when no category matches, or when the matched type is disabled or
        // cannot be found; "Error" then stops the method before any command or dust.
        String permission = "gadgetsmenu";
        String displayName = "Error";

        // The category text chooses which enum the item name is looked up in. Categories other
        // than the nine listed leave the defaults in place.
        if(cosmetics.equals("Hats")) {
            HatType hatType = HatType.valueOf(item);
            if(hatType.isEnabled() && hatType.canBeFound()) {
                permission = hatType.getPermission();
                displayName = hatType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Particles")) {
            ParticleType particleType = ParticleType.valueOf(item);
            if(particleType.isEnabled() && particleType.canBeFound()) {
                permission = particleType.getPermission();
                displayName = particleType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Suits")) {
            // For suits, the item names an EquipmentType piece. Its group names the SuitType whose
            // enabled flag is checked, while canBeFound, the permission and the name come from the
            // piece.
            EquipmentType equipmentType = EquipmentType.valueOf(item);
            SuitType suitType = SuitType.valueOf(equipmentType.getGroup());
            if(suitType.isEnabled() && equipmentType.canBeFound()) {
                permission = equipmentType.getPermission();
                displayName = equipmentType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Gadgets")) {
            GadgetType gadgetType = GadgetType.valueOf(item);
            if(gadgetType.isEnabled() && gadgetType.canBeFound()) {
                permission = gadgetType.getPermission();
                displayName = gadgetType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Pets")) {
            PetType petType = PetType.valueOf(item);
            if(petType.isEnabled() && petType.canBeFound()) {
                permission = petType.getPermission();
                displayName = petType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Morphs")) {
            MorphType morphType = MorphType.valueOf(item);
            if(morphType.isEnabled() && morphType.canBeFound()) {
                permission = morphType.getPermission();
                displayName = morphType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Banners")) {
            BannerType bannerType = BannerType.valueOf(item);
            if(bannerType.isEnabled() && bannerType.canBeFound()) {
                permission = bannerType.getPermission();
                displayName = bannerType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Emotes")) {
            EmoteType emoteType = EmoteType.valueOf(item);
            if(emoteType.isEnabled() && emoteType.canBeFound()) {
                permission = emoteType.getPermission();
                displayName = emoteType.getDisplayNameStripColor();
            }
        } else if(cosmetics.equals("Cloaks")) {
            CloakType cloakType = CloakType.valueOf(item);
            if(cloakType.isEnabled() && cloakType.canBeFound()) {
                permission = cloakType.getPermission();
                displayName = cloakType.getDisplayNameStripColor();
            }
        }

        // Each rarity branch sends the configured messages, plays a sound at the box location,
        // broadcasts to the other players and creates a hologram. These steps run before the
        // "Error" check, so they use whatever displayName holds at this point.
        if(rarity.equals(Rarity.COMMON.getName())) {
            if(config.getBoolean("Mystery Box.Get-Loot.Common.Send-Message.Enabled")) {
                for(String msg : config.getStringList("Mystery Box.Get-Loot.Common.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }

            if(config.getBoolean("Mystery Box.Get-Loot.Common.Play Sound.Enabled")) {
                // The configured sound text must name a SoundEffect constant exactly.
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Common.Play Sound.Sound")).playSound(location);
            }

            if(FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for(Player players : Bukkit.getOnlinePlayers()) {
                    if(players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Common").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }

            // The hologram created here is the one removed by the 60-tick task that the caller
            // schedules after this method returns.
            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Common").replace("{ITEM}", displayName));

        } else if(rarity.equals(Rarity.RARE.getName())) {
            // Rare branch: same steps as Common, read from the Rare config keys.
            if(config.getBoolean("Mystery Box.Get-Loot.Rare.Send-Message.Enabled")) {
                for(String msg : config.getStringList("Mystery Box.Get-Loot.Rare.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }

            if(config.getBoolean("Mystery Box.Get-Loot.Rare.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Rare.Play Sound.Sound")).playSound(location);
            }

            if(FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for(Player players : Bukkit.getOnlinePlayers()) {
                    if(players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Rare").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }

            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Rare").replace("{ITEM}", displayName));

        } else if(rarity.equals(Rarity.EPIC.getName())) {
            // Epic branch: same steps as Common, read from the Epic config keys.
            if(config.getBoolean("Mystery Box.Get-Loot.Epic.Send-Message.Enabled")) {
                for(String msg : config.getStringList("Mystery Box.Get-Loot.Epic.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }

            if(config.getBoolean("Mystery Box.Get-Loot.Epic.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Epic.Play Sound.Sound")).playSound(location);
            }

            if(FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for(Player players : Bukkit.getOnlinePlayers()) {
                    if(players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Epic").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }

            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Epic").replace("{ITEM}", displayName));

        } else if(rarity.equals(Rarity.LEGENDARY.getName())) {
            // Legendary branch: same steps as Common, read from the Legendary config keys.
            if(config.getBoolean("Mystery Box.Get-Loot.Legendary.Send-Message.Enabled")) {
                for(String msg : config.getStringList("Mystery Box.Get-Loot.Legendary.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }

            if(config.getBoolean("Mystery Box.Get-Loot.Legendary.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Legendary.Play Sound.Sound")).playSound(location);
            }

            if(FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for(Player players : Bukkit.getOnlinePlayers()) {
                    if(players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Legendary").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }

            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Legendary").replace("{ITEM}", displayName));

        }

        // No enabled and findable cosmetic was matched, so neither the unlock command nor the dust
        // is given.
        if(displayName.equals("Error")) {
            player.sendMessage(MessageType.ERROR.getFormatMessage());
            return;
        }
        // A player without the permission gets the unlock through the configured console command,
        // with {PLAYER} and {PERMISSION} filled in.
        if(!player.hasPermission(permission)) {
            Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), FileManager.getConfigFile().getString("Mystery Box.Run-Command").replace("{PLAYER}", player.getName()).replace("{PERMISSION}", permission));
        } else {
            // A player who already has the item is paid mystery dust by rarity instead; an
            // unmatched rarity gives nothing.
            if (rarity.equals(Rarity.COMMON.getName())) {
                if (config.getBoolean("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Enabled")) {
                    // When Min >= Max, the amount is just Max. Otherwise it is Max minus
                    // nextInt(Max - Min), which falls in Min+1..Max. For example, Min 10 and Max
                    // 30 give 30 - nextInt(20), so 11 to 30.
                    int amount = config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Min"));
                    GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);

                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Common.Send-Message.Enabled")) {
                        for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Common.Send-Message.Message")) {
                            // {MYSTERY_DUST} is replaced with the amount actually added above.
                            player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", amount + "").replace("{ITEM}", displayName)));
                        }
                    }
                }
            } else if (rarity.equals(Rarity.RARE.getName())) {
                if (config.getBoolean("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Enabled")) {
                    // Same dust formula, using the Rare Min and Max.
                    int amount = config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Min"));
                    GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);

                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Enabled")) {
                        for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Message")) {
                            player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", amount + "").replace("{ITEM}", displayName)));
                        }
                    }
                }
            } else if (rarity.equals(Rarity.EPIC.getName())) {
                if (config.getBoolean("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Enabled")) {
                    // Same dust formula, using the Epic Min and Max.
                    int amount = config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Min"));
                    GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);

                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Enabled")) {
                        for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Message")) {
                            player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", amount + "").replace("{ITEM}", displayName)));
                        }
                    }
                }
            } else if (rarity.equals(Rarity.LEGENDARY.getName())) {
                if (config.getBoolean("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Enabled")) {
                    // Same dust formula, using the Legendary Min and Max.
                    int amount = config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Min"));
                    GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);

                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Enabled")) {
                        for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Message")) {
                            player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", amount + "").replace("{ITEM}", displayName)));
                        }
                    }
                }
            }
        }
    }
}
