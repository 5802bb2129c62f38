/*
 * Builds the paged hats chest menu and handles clicks in it. openMenu lays out up to 27 enabled
 * hats per 54-slot page, drawing locked hats with the no-permission material and purchase lore and
 * usable hats as textured skulls, then adds the reset, back, page and main menu buttons. The click
 * listener recognises a hats page by its title and the "(… page/max)" suffix that openMenu writes,
 * reads the current page back from that suffix, and then changes page, resets, equips or sends a
 * locked hat to purchase. The title format in openMenu and the PAGE pattern must stay in step, or
 * clicks on the page stop being handled.
 */
package com.dalvero.GadgetsMenu.menu.menus;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.HatAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.CustomConfiguration;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.EnumItem;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.items.InventoryUtils;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Menu implements Listener {

    /**
     * Page items fill slots 9 to 35, like the gadgets page.
     */
    private static final int[] INVENTORY_LAYOUT = {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35};

    public static void openMenu(Category cosmetic, Player player) {
        // Opens the first page with the default 27-slot layout.
        openMenu(cosmetic, player, 1, INVENTORY_LAYOUT);
    }
    
    /**
     * @param page
     * The page of the menu to be opened.
     * @param inventoryLayOut
     * The inventory layout of the menu to be opened. 
     */
    public static void openMenu(Category cosmetic, Player player, int page, int[] inventoryLayOut) {
        CustomConfiguration config = FileManager.getConfigFile();
        FileManager messagesFile = FileManager.getMessagesFile();
        int size = HatType.enabled().size();
        int maxPages = getMaxPagesAmount(size);
        // Out-of-range pages fall back to page 1: zero or negative values, and any page past the
        // last, so page 4 of 3 opens page 1.
        if (page <= 0) {
            page = 1;
        }
        if (page > 1 && maxPages < page) {
            page = 1;
        }
        // The title ends in "(<page label> page/maxPages)"; the click handler parses this suffix
        // with PAGE, so changing it changes which inventories are treated as hat pages.
        Inventory invHats = Bukkit.createInventory(null, 54, ChatUtil.format(cosmetic.getGUIName() + " &r(" + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name")) + " " + page + "/" + maxPages + ")"));

        int counter = 0;
        // from and to are 1-based positions in the enabled hat list: with 60 hats, page 1 covers 1
        // to 27, page 2 covers 28 to 54 and page 3 covers 55 to 60; with 10 hats, page 1 covers 1
        // to 10.
        int from = 1;
        if (page > 1) {
            from = (27 * (page - 1)) + 1;
        }
        int to = 27;
        if (size < 27) {
            to = size;
        }
        if (page > 1) {
            if (size >= 27 * page) {
                to = 27 * page;
            } else {
                to = size;
            }
        }
        try {
            for (int i = from; i <= to; i++) {
                if (i > size) {
                    break;
                }
                final HatType hat = HatType.enabled().get(i - 1);
                // A hat the player lacks permission for uses the no-permission material and lore;
                // its purchase lore starts as the enough-dust lines and may be replaced below.
                if(MainAPI.noPermission(player, hat.getPermission(), false)) {
                    List<String> lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
                    // When the category sells hats, the hat is sellable and the player is short,
                    // the lines show the shortfall: a 500-dust hat and 320 dust put 180 in
                    // {SURPLUS_MYSTERY_DUST}.
                    if (cosmetic.isPurchasable() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < hat.getMysteryDust() && hat.isPurchasable()) {
                        if (lore != null) {
                            lore.clear();
                        }
                        for (String line : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
                            lore.add(line.replace("{SURPLUS_MYSTERY_DUST}", "" + (hat.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
                        }
                    }
                    // An unsellable hat gets the unpurchasable lines, replacing whatever the check
                    // above set.
                    if (!hat.isPurchasable()) {
                        if (lore != null) {
                            lore.clear();
                        }
                        for (String line : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
                            lore.add(line.replace("{SURPLUS_MYSTERY_DUST}", "" + (1 - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
                        }
                    }
                    MainAPI.inventory(invHats, hat.getDisplayName(), new GMaterial(config.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(config.getString("Permission.No Permission.Material")).getData(), hat.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, hat.getMysteryDust(), inventoryLayOut[counter]);
                    // Each hat takes the layout slot matching its position on the page.
                    counter += 1;
                } else {
                    // A hat the player may use is shown as a skull with its head texture and the
                    // has-permission lore.
                    HatAPI.inventorySkull(player, invHats, hat.getDisplayName(), hat.getLore(), config.getStringList("Permission.Has Permission.Lore"), hat.getHeadTexture(), inventoryLayOut[counter], new HashMap<>());
                    counter += 1;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            player.sendMessage(MessageType.ERROR.getFormatMessage());
            return;
        }
            
        if (EnumItem.RESET_HAT.show()) {
        	InventoryUtils.inventory(invHats, EnumItem.RESET_HAT.getItemStack(), EnumItem.RESET_HAT.getSlot());
        }
        // Page 1 gets the go-back button in place of previous-page; {PAGE} in the page buttons is
        // replaced by the target page number.
        if (page == 1) {
        	if (EnumItem.GO_BACK.show()) {
        		InventoryUtils.inventory(invHats, EnumItem.GO_BACK.getItemStack(), EnumItem.GO_BACK.getSlot());
        	}
        } else {
        	InventoryUtils.inventory(invHats, EnumItem.PREVIOUS_PAGE.getItemStack(), "{PAGE}", String.valueOf(page-1), EnumItem.PREVIOUS_PAGE.getSlot());
        }     
        // Next-page is added only before the last page.
        if (page < maxPages) {
        	InventoryUtils.inventory(invHats, EnumItem.NEXT_PAGE.getItemStack(), "{PAGE}", String.valueOf(page+1), EnumItem.NEXT_PAGE.getSlot());
        }
        if (EnumItem.MAIN_MENU_ITEM.show()) {
            MainAPI.mainMenuButton(player, invHats, EnumItem.MAIN_MENU_ITEM.getSlot());
        }

        player.openInventory(invHats);
    }
    
    // Number of pages needed at 27 items per page, at least one.
    private static int getMaxPagesAmount(int size) {
        int perPage = 27;
        if (size == 0) {
            return 1;
        }
        if (size % perPage == 0) {
            return size / perPage;
        } else {
            double d = (double) size / perPage;
            // The integer division by 100 drops the fraction, so i is the floor of size/27: 60
            // hats give 2.22, floor 2, plus one is 3 pages; 54 hats take the exact branch above
            // and give 2.
            int i = (int) Math.floor(d * 100) / 100;
            return i + 1;
        }
    }

    /**
     * Clicks in the hats page: pages, reset hat, go back, main menu, a hat the player has,
     * which is put on, and a locked hat's purchase.
     * Every click in the page is cancelled.
     */
    @EventHandler
    public void onInvClickHats(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();
        String title = e.getInventory().getName();
        Matcher page = PAGE.matcher(ChatUtil.stripColor(title));
        // Only 54-slot chests whose title starts with the hats GUI name and ends in a page suffix
        // are handled; other inventories are left alone.
        if (!title.startsWith(Category.HATS.getGUIName() + ChatUtil.format(" &r(")) || !page.find() || e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST) {
            return;
        }
        // Cancelled before the other checks, so no click in this view moves an item, even one in
        // the player's own inventory.
        e.setCancelled(true);
        // Empty slots, items without a display name and clicks outside the top inventory stop
        // here, since buttons and hats are matched by display name.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null || e.getClickedInventory() != e.getInventory()) {
            return;
        }
        // If hats are disabled or the player's world is not enabled, the page is closed instead.
        if (!HatAPI.isHatsEnabled() || !MainAPI.isWorldEnabled(player, true)) {
            player.closeInventory();
            return;
        }
        // Group 1 of PAGE is the current page: a stripped title ending "(<label> 2/3)" gives 2.
        int currentPage = Integer.parseInt(page.group(1));
        String name = e.getCurrentItem().getItemMeta().getDisplayName();
        if (name.equals(EnumItem.NEXT_PAGE.getName())) {
            openMenu(Category.HATS, player, currentPage + 1, INVENTORY_LAYOUT);
        } else if (name.equals(EnumItem.PREVIOUS_PAGE.getName()) && e.getSlot() == EnumItem.PREVIOUS_PAGE.getSlot() && currentPage > 1) {
            openMenu(Category.HATS, player, currentPage - 1, INVENTORY_LAYOUT);
        } else if (!MainMenuManager.clickMenuButtons(e, "Reset Button.Reset Hat", () -> HatAPI.removeHat(player, true), MessageType.RESET_HAT)) {
            // The first enabled hat with that display name decides: a locked one goes to purchase,
            // a usable one is equipped and the menu closes if the config says so.
            for (HatType hat : HatType.enabled()) {
                if (name.equals(hat.getDisplayName()) && MainAPI.noPermission(player, hat.getPermission(), false)) {
                    purchase(player, hat);
                    return;
                } else if (name.equals(hat.getDisplayName())) {
                    HatAPI.equipHat(player, hat);
                    if (MainAPI.shouldCloseInventoryAfterSelect()) {
                        player.closeInventory();
                    }
                    return;
                }
            }
        }
    }

    /**
     * A locked hat opens the purchase menu, or says why it cannot be bought.
     */
    private static void purchase(Player player, HatType hat) {
        // Checks run in order: purchasing off for hats or overall gives the no-permission message,
        // then an unsellable hat is refused, then too little dust is refused with the teleport
        // sound.
        if (!Category.HATS.isPurchasable() || !MainAPI.isPurchaseCosmeticsEnabled()) {
            MainAPI.noPermission(player, hat.getPermission(), true);
            MainAPI.shouldCloseInventoryIfNoPermission(player);
        } else if (!hat.isPurchasable()) {
            player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
            player.closeInventory();
        } else if (GadgetsMenu.getPlayerManager(player).getMysteryDust() < hat.getMysteryDust()) {
            player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
            SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5f);
            player.closeInventory();
        } else {
            PurchaseManager.openPurchaseMenu(player);
            // The pending purchase is stored per player UUID as "Hats@@name@@displayName@@cost".
            PurchaseManager.PurchaseType.put(player.getUniqueId(), "Hats@@" + hat.getName() + "@@" + hat.getDisplayName() + "@@" + hat.getMysteryDust());
        }
    }

    /**
     * Matches a parenthesised suffix at the end of the stripped title: optional text ending in a
     * space, then page and max pages as groups 1 and 2.
     */
    private static final Pattern PAGE = Pattern.compile("\\((?:.* )?(\\d+)/(\\d+)\\)$");
}
