/*
 * Builds and handles the paged gadget menu for one gadget category. openGadgetsMenu fills a
 * 54-slot chest with up to 27 gadgets from a page of the group, starting at slot 9, plus optional
 * go-back, reset and main-menu buttons. onInvClickGadgets finds the open menu by matching its
 * title against every category name, then routes the click to navigation, reset, purchase or
 * selection. The static selectedGadget map is shared by both: the click handler writes the
 * formatted display name of each player's chosen gadget, and the menu builder passes the map on so
 * that gadget can be shown with a glow.
 */
package com.dalvero.GadgetsMenu.cosmetics.gadgets.category;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.GadgetAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.GadgetCategoryType;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.EnumItem;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class GadgetManager implements Listener {
	
    //HashMaps
    private static HashMap<UUID, String> selectedGadget = new HashMap<>();

	public static void openGadgetsMenu(final Player p, String group, int page) {
		FileManager c = FileManager.getConfigFile();
		FileManager mf = FileManager.getMessagesFile();
		// Paging is derived from the group's size. The page is forced into range before any slot
		// is filled, so an out-of-range page shows page 1 instead of an empty menu.
		int size = GadgetType.getGroupFromName(group).size();
		if (page <= 0) {
			page = 1;
		}
		// With 40 gadgets getMaxPagesAmount returns 2, so a request for page 3 falls back to page
		// 1.
		if ((page > 1) && (getMaxPagesAmount(group) < page)) {
			page = 1;
		}
		// The title has to match the string the click handler rebuilds from the same category, or
		// clicks in this menu are never recognised.
		Inventory inv_gadgets = Bukkit.createInventory(null, 54, ChatUtil.format(GadgetCategoryType.valueOf(group).getDisplayNameStripColor()));
		try {
			// Gadget slots run from 9 through 35, one per item on the page.
			int i = 9;
			int beginOn = 1;
			// beginOn and end are 1-based positions in the group. For 40 gadgets on page 2,
			// beginOn is 28 and end is 40, so gadgets 28 to 40 fill slots 9 to 21.
			if (page > 1) {
				beginOn = 27 * (page - 1) + 1;
			}
			int end = 27;
			if (size < 27) {
				end = size;
			}
			if (page > 1) {
				if (size >= 27 * page) {
					end = 27 * page;
				} else {
					end = size;
				}
			}
			for (int h = beginOn; (h <= end) && (h <= size); h++) {
				// Subtract one to turn the 1-based position into the list index.
				GadgetType gadgets = GadgetType.getGroupFromName(group).get(h - 1);
				if (MainAPI.noPermission(p, gadgets.getPermission(), false)) {
                    // The lore starts as the enough-dust text. Each of the two checks below can
                    // replace it, and the unpurchasable text wins when both apply.
                    List<String> lore = c.getStringList("Purchase System.Lore.Enough Mystery Dust");
					if (GadgetAPI.isPurchaseGadgetEnabled() && GadgetsMenu.getPlayerManager(p).getMysteryDust() < gadgets.getMysteryDust() && gadgets.isPurchasable()) {
						if (lore != null) lore.clear();
						for (String s1 : c.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
							// The surplus is the dust still missing. A cost of 500 with 120 owned
							// shows 380.
							lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (gadgets.getMysteryDust() - GadgetsMenu.getPlayerManager(p).getMysteryDust())));
						}
					}
					if (!gadgets.isPurchasable()) {
						if (lore != null) lore.clear();
						for (String s1 : c.getStringList("Purchase System.Lore.Item Unpurchasable")) {
							lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (gadgets.getMysteryDust() - GadgetsMenu.getPlayerManager(p).getMysteryDust())));
						}
					}
					MainAPI.inventory(inv_gadgets, gadgets.getDisplayName(), new GMaterial(c.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(c.getString("Permission.No Permission.Material")).getData(),
							gadgets.getLore(), c.getStringList("Permission.No Permission.Lore"), lore, gadgets.getMysteryDust(), i ++);
				} else {
					MainAPI.inventoryAddGlow(p, inv_gadgets, gadgets.getDisplayName(), gadgets.getMaterialID(), gadgets.getMaterialData(), gadgets.getLore(), c.getStringList("Permission.Has Permission.Lore"), i ++, selectedGadget);
				}
			}
		} catch (Exception ex) {
			p.sendMessage(MessageType.ERROR.getFormatMessage());
			ex.printStackTrace();
			return;
		}
		if (mf.getBoolean("Items.Go Back.Show")) {
			MainAPI.inventory(inv_gadgets, mf.getString("Items.Go Back.Name"), new GMaterial(mf.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(mf.getString("Items.Go Back.Material")).getData(), mf.getStringList("Items.Go Back.Lore"), EnumItem.GO_BACK.getSlot());
		}
		if (mf.getBoolean("Reset Button.Reset Gadget.Show")) {
			// The reset button sits in a fixed slot 40, below the gadget slots.
			MainAPI.inventory(inv_gadgets, mf.getString("Reset Button.Reset Gadget.Name"), new GMaterial(mf.getString("Reset Button.Reset Gadget.Material")).getMaterialId(), new GMaterial(mf.getString("Reset Button.Reset Gadget.Material")).getData(), mf.getStringList("Reset Button.Reset Gadget.Lore"), 40);
		}
		if (mf.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(p, inv_gadgets, EnumItem.MAIN_MENU_ITEM.getSlot());
		}
		p.openInventory(inv_gadgets);
	}
	
	@EventHandler
	public void onInvClickGadgets(final InventoryClickEvent e) {
		FileManager c = FileManager.getConfigFile();
		FileManager mf = FileManager.getMessagesFile();
		Player p = (Player) e.getWhoClicked();
		// The click is handled only when the open inventory's title equals a category menu title.
		for (GadgetCategoryType gc : GadgetCategoryType.values()) {
		if (e.getInventory().getName().equals(ChatUtil.format(gc.getDisplayNameStripColor()))) {
			if ((e.getInventory().getSize() != 54) || (e.getInventory().getType() != InventoryType.CHEST)) {
				return;
			}
			if (GadgetAPI.isGadgetsDisabled(p) || !MainAPI.isWorldEnabled(p, true)) {
				p.closeInventory();
				e.setCancelled(true);
				return;
			}
			if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
				e.setCancelled(true);
				return;
			}
			// Clicks in the player's own inventory under the menu are cancelled but do nothing
			// else.
			if (!(e.getClickedInventory().getName().equals(ChatUtil.format(gc.getDisplayNameStripColor())))) {
				e.setCancelled(true);
				return;
			}
			if ((e.getClick() == ClickType.SHIFT_LEFT) || (e.getClick() == ClickType.SHIFT_RIGHT) || (e.getClick() == ClickType.NUMBER_KEY) || (e.getClick() == ClickType.UNKNOWN)) {
				e.setCancelled(true);
				// Shift, number-key and unknown clicks are refused, and the player's inventory is
				// resent so the client view matches the server.
				p.updateInventory();
				return;
			}
			if (MainAPI.getCurrentItem(e, mf.getString("Items.Go Back.Name"), new GMaterial(mf.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(mf.getString("Items.Go Back.Material")).getData())) {
				GadgetCategoryManager.openCategoryGadgetsMenu(p);
				if (mf.getBoolean("Items.Go Back.Execute-Commands.Enabled")) {
					MainAPI.executeCommands(mf.getStringList("Items.Go Back.Execute-Commands.Commands"), p);
				}
				e.setCancelled(true);
				return;
			}
			if (MainAPI.getCurrentItem(e, mf.getString("Reset Button.Reset Gadget.Name"), new GMaterial(mf.getString("Reset Button.Reset Gadget.Material")).getMaterialId(), new GMaterial(mf.getString("Reset Button.Reset Gadget.Material")).getData())) {
				GadgetAPI.removeGadget(p, true);
				p.sendMessage(MessageType.RESET_GADGET.getFormatMessage());
				if (mf.getBoolean("Reset Button.Reset Gadget.Play Sound.Enabled")) {
					SoundEffect.valueOf(mf.getString("Reset Button.Reset Gadget.Play Sound.Sound")).playSound(p, 1, 2);
				}
				p.closeInventory();
				e.setCancelled(true);
				return;
			}
			// The main-menu button is matched by name only, unlike the two buttons above, which
			// also compare material and data.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(mf.getString("Items.MainMenu Button.Name")))) {
				MainMenuManager.openMainMenu(p);
				e.setCancelled(true);
				return;
			}
			for (GadgetType gadgets : GadgetType.getGroupFromName(gc.getName())) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(gadgets.getDisplayName()))) {
					if (MainAPI.noPermission(p, gadgets.getPermission(), false)) {
						// With no permission and purchasing enabled, the click leads to the
						// purchase flow and never selects the gadget.
						if (GadgetAPI.isPurchaseGadgetEnabled()) {
							if (!gadgets.isPurchasable()) {
								p.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
								SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1, (float) 0.5);
								p.closeInventory();
								e.setCancelled(true);
								return;
							}
							if (GadgetsMenu.getPlayerManager(p).getMysteryDust() >= gadgets.getMysteryDust()) {
								PurchaseManager.openPurchaseMenu(p);
								// The pending purchase is stored as one string joined by "@@":
								// type, enum name, display name and cost. For example
								// "Gadgets@@NAME@@Display@@500".
								PurchaseManager.PurchaseType.put(p.getUniqueId(), "Gadgets@@" + gadgets.getName() + "@@" + gadgets.getDisplayName() + "@@" + gadgets.getMysteryDust());
							} else {
								p.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
								SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1, (float) 0.5);
								p.closeInventory();
							}
							e.setCancelled(true);
						    return;
						} else {
						  // With purchasing off, permission is checked again with the flag set to
						  // true. If that check passes, the click falls through to selection.
						  if (MainAPI.noPermission(p, gadgets.getPermission(), true)) {
							  if (c.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
								  SoundEffect.valueOf(c.getString("Permission.No Permission.Play Sound.Sound")).playSound(p, 1, (float) 0.5);
							  }
						      MainAPI.shouldCloseInventoryIfNoPermission(p);
							  e.setCancelled(true);
						      return;
						  }
						}
					}
					// Clicking the gadget that is already selected works as a toggle: it is
					// removed just as the reset button removes it.
					if (selectedGadget.containsKey(p.getUniqueId()) && (ChatUtil.format(gadgets.getDisplayName()).equals(selectedGadget.get(p.getUniqueId())))) {
						GadgetAPI.removeGadget(p, true);
						p.sendMessage(MessageType.RESET_GADGET.getFormatMessage());
						if (mf.getBoolean("Reset Button.Reset Gadget.Play Sound.Enabled")) {
							SoundEffect.valueOf(mf.getString("Reset Button.Reset Gadget.Play Sound.Sound")).playSound(p, 1, 2);
						}
						p.closeInventory();
						e.setCancelled(true);
						return;
					}
					// Selection records the gadget in several places: equipping through the API,
					// the API's map keyed by enum name, the stored player data, this class's map
					// by display name, and the category that was last chosen.
					GadgetAPI.equipGadget(p, gadgets);
					GadgetAPI.SelectedGadget().put(p.getUniqueId(), gadgets.getName());
					new PlayerCosmeticsData(p.getUniqueId()).setSelectedGadget(gadgets.getName());
					GadgetType.valueOf(gadgets.getName()).equip(p);
					selectedGadget.put(p.getUniqueId(), ChatUtil.format(gadgets.getDisplayName()));
					GadgetCategoryManager.getSelectedGadgetCategory().put(p.getUniqueId(), gc.getDisplayName());
					p.sendMessage(MessageType.SELECT_GADGET.getFormatMessage().replace("{GADGET}", gadgets.getDisplayNameStripColor()));
					if (c.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
						SoundEffect.valueOf(c.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
					}
					if (MainAPI.shouldCloseInventoryAfterSelect()) {
						p.closeInventory();
					} else {
						// Reopening page 1 redraws the menu, so the glow moves to the newly chosen
						// gadget.
						openGadgetsMenu(p, gc.getName(), 1);
					}
					e.setCancelled(true);
					return;
				}
			}
			// A click on any other item in the menu, such as an empty filler, is cancelled and
			// ignored.
			e.setCancelled(true);
			return;
		   }
		}
	}
	
    /**
     * Returns the number of 27-gadget pages, with at least 1 even for an empty group.
     */
    private static int getMaxPagesAmount(String group) {
        int max = 27;
        int h = 0;
        int i = GadgetType.getGroupFromName(group).size();
        if (i == 0) {
            return 1;
        }
        // An exact multiple needs no extra page: 54 gadgets give 2 pages.
        if (i % max == 0) {
            h = i / max;
        } else {
            // i / max is integer division, so for 40 gadgets it yields 1. Multiplying, flooring
            // and dividing by 100 leaves it at 1, and the increment makes 2 pages.
            h = (int)Math.floor((i / max) * 100.0) / 100;
            ++h;
        }
        return h;
   }
    
	//Getter
	public static HashMap<UUID, String> getSelectedGadget() {
		// Hands out the live map itself, so callers share and can change the same selection state.
		return selectedGadget;
	}

}
