/*
 * Builds a paged chest menu of a player's stored mystery boxes, handles clicks in it, and places
 * the box display on a vault once an opening starts. openMysteryVaultMenu decodes each stored
 * entry and renders its lore through getLore and getDisplayName, writing the page number into the
 * title. The click handler reads that title back through getCurrentPage to change pages or to
 * record the chosen box index in SelectedMysteryBox before opening the confirm menu. MysteryVault
 * and SelectedMysteryBox are static maps shared with other menus, and setMysteryBox later releases
 * the per-player and per-location locks held in ConfirmManager and MysteryBoxPreviewListener.
 */
package com.dalvero.GadgetsMenu.mystery.newbox;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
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
import com.dalvero.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.dalvero.GadgetsMenu.mystery.newbox.craft.MysteryBoxCraftingManager;
import com.dalvero.GadgetsMenu.nms.interfaces.Potion;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.VersionManager;
import com.dalvero.GadgetsMenu.utils.mysterybox.Quality;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class MysteryBoxManager implements Listener {
	
	/**
	 * Maps a player to the vault key in the vault file; the click handler reads "<key>.Location"
	 * from it, so an entry must exist before a box is clicked or an error message is shown.
	 */
	public static HashMap<UUID, String> MysteryVault = new HashMap<>();
	/**
	 * Zero-based index into the player's mysteryBoxesData list, computed from the current page and
	 * the clicked slot.
	 */
	public static HashMap<UUID, Integer> SelectedMysteryBox = new HashMap<>();
	
	/**
	 * Maps a position on a page to an inventory slot; entry k holds k, so the 36 entries fill
	 * slots 0 to 35, the top four rows, and index 0 keeps the default 0.
	 */
	private static int[] INVENTORY_SLOTS_36 = new int[36];
	static {
		INVENTORY_SLOTS_36[1] = 1;
		INVENTORY_SLOTS_36[2] = 2;
		INVENTORY_SLOTS_36[3] = 3;
		INVENTORY_SLOTS_36[4] = 4;
		INVENTORY_SLOTS_36[5] = 5;
		INVENTORY_SLOTS_36[6] = 6;
		INVENTORY_SLOTS_36[7] = 7;
		INVENTORY_SLOTS_36[8] = 8;
		INVENTORY_SLOTS_36[9] = 9;
		INVENTORY_SLOTS_36[10] = 10;
		INVENTORY_SLOTS_36[11] = 11;
		INVENTORY_SLOTS_36[12] = 12;
		INVENTORY_SLOTS_36[13] = 13;
		INVENTORY_SLOTS_36[14] = 14;
		INVENTORY_SLOTS_36[15] = 15;
		INVENTORY_SLOTS_36[16] = 16;
		INVENTORY_SLOTS_36[17] = 17;
		INVENTORY_SLOTS_36[18] = 18;
		INVENTORY_SLOTS_36[19] = 19;
		INVENTORY_SLOTS_36[20] = 20;
		INVENTORY_SLOTS_36[21] = 21;
		INVENTORY_SLOTS_36[22] = 22;
		INVENTORY_SLOTS_36[23] = 23;
		INVENTORY_SLOTS_36[24] = 24;
		INVENTORY_SLOTS_36[25] = 25;
		INVENTORY_SLOTS_36[26] = 26;
		INVENTORY_SLOTS_36[27] = 27;
		INVENTORY_SLOTS_36[28] = 28;
		INVENTORY_SLOTS_36[29] = 29;
		INVENTORY_SLOTS_36[30] = 30;
		INVENTORY_SLOTS_36[31] = 31;
		INVENTORY_SLOTS_36[32] = 32;
		INVENTORY_SLOTS_36[33] = 33;
		INVENTORY_SLOTS_36[34] = 34;
		INVENTORY_SLOTS_36[35] = 35;
	}
	
	public static void openMysteryVaultMenu(Player player, int page) {
		FileManager messagesFile = FileManager.getMessagesFile();
		Inventory invMysteryBoxes = Bukkit.createInventory(null, 54, ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.GUI-Name") + " &r(" +ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")) + " " + page + "/" + getMaxPagesAmount(player) +")"));
		// Stores the page count used in the title so getCurrentPage can strip the "/max)" suffix
		// later, even if the box count changes while the menu is open.
		GadgetsMenu.getPlayerManager(player).setTemporaryMaxPagesAmount(getMaxPagesAmount(player));
		
		int size = GadgetsMenu.getPlayerManager(player).mysteryBoxesData().size();
		// A page of zero or less falls back to 1, and a page beyond the count also resets to 1
		// rather than to the last page.
		if(page <= 0) {
			page = 1;
		}
		
		if(page > 1) {
			if(getMaxPagesAmount(player) < page) {
				page = 1;
			}
		}
		
		int slotIndex = 0;
		
		// from and to are 1-based inclusive positions in the data list; with 80 boxes, page 2
		// gives 37 to 72 and page 3 gives 73 to 80.
		int from = 1;
		if(page > 1) {
			from = 36 * (page - 1) + 1;
		}
		
		int to = 36;
		
		// On page 1 with fewer than 36 boxes, the range stops at the last box.
		if(size < 36) {
			to = size;
		}
		
		if(page > 1) {
			if(size < 36*page) {
				to = size;
			} else {
				to = 36 * page;
			}
		}
		
		if(size > 0) {
			try {
				// slotIndex advances once per shown box, so the boxes of a page fill slots 0, 1, 2
				// and onward in list order.
				for (int f=from; f<=to; f++) {
					if(f<=size) {
						// Each stored entry is Base64 text; decoding yields a record whose fields
						// are separated by " %% ".
						String decodeData = Base64Coder.decodeString(GadgetsMenu.getPlayerManager(player).mysteryBoxesData().get(f-1));
						inventory(player, invMysteryBoxes,
								messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name"),
								new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material")).getMaterialId(),
								new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material")).getData(),
								getLore(decodeData),
								INVENTORY_SLOTS_36[slotIndex++]);
					}
				}
			} catch (Exception e) {
				// Any decode, parse or lookup failure aborts the whole menu: the stack trace is
				// printed, an error message is sent, and no inventory is opened.
				e.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}
		
		// With no boxes, a single placeholder item goes in slot 22 instead.
		if(size <= 0) {
			inventory(player, invMysteryBoxes,
					messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Name"),
					new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Material")).getMaterialId(),
					new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Material")).getData(),
					messagesFile.getStringList("GUI-Menus.Mystery Vault Menu.Items.Error.Lore"),
					22);
		}
		
		// The previous-page button sits in slot 39; its lore gets the page word and the target
		// page number through MainAPI.addLore.
		if(page > 1) {
			MainAPI.inventory(invMysteryBoxes,
					messagesFile.getString("Items.Previous Page.Name"),
					new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(),
					new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData(),
					MainAPI.addLore(new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(),
							new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData(),
							messagesFile.getStringList("Items.Previous Page.Lore"),
							messagesFile.getString("Items.Page.Name") + " " + (page-1)),
					39);
		}
		
		// The next-page button in slot 41 appears only while further pages exist.
		if(page < getMaxPagesAmount(player)) {
			MainAPI.inventory(invMysteryBoxes,
					messagesFile.getString("Items.Next Page.Name"),
					new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(),
					new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData(),
					MainAPI.addLore(new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(),
							new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData(),
							messagesFile.getStringList("Items.Next Page.Lore"),
							messagesFile.getString("Items.Page.Name") + " " + (page+1)),
					41);
		}
		
		//Gift Inventory
		inventorySkull(invMysteryBoxes,
				messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Name"),
				messagesFile.getStringList("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Lore"),
				messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Texture Url"),
				48);
		
		//Mystery Box Information
		inventory(player, invMysteryBoxes,
				messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Name"),
				new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Material")).getMaterialId(),
				new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Material")).getData(),
				messagesFile.getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Box Information.Lore"),
				49);
		
		//Craft Mystery Boxes
		inventory(player, invMysteryBoxes,
				messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Name"),
				new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Material")).getMaterialId(),
				new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Material")).getData(),
				messagesFile.getStringList("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Lore"),
				50);
		
		// Opened last, after every slot has been filled.
		player.openInventory(invMysteryBoxes);
	}
	
	/**
	 * The record's first field is a quality number that selects one of five lore lists. {ITEM_1}
	 * to {ITEM_7} are replaced with the names of the seven items in the record. A quality matching
	 * none of the five gives an empty lore, and a non-numeric first field throws
	 * NumberFormatException.
	 */
	public static List<String> getLore(String item) {
		List<String> itemLore = new ArrayList<String>();
		if(Integer.parseInt(item.split("\\ %% ")[0]) == Quality.ONE_STAR.getQuality()) {
			for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.One-Star")) {
				itemLore.add(ChatUtil.format(lore
						.replace("{ITEM_1}", getDisplayName(item, 1))
						.replace("{ITEM_2}", getDisplayName(item, 2))
						.replace("{ITEM_3}", getDisplayName(item, 3))
						.replace("{ITEM_4}", getDisplayName(item, 4))
						.replace("{ITEM_5}", getDisplayName(item, 5))
						.replace("{ITEM_6}", getDisplayName(item, 6))
						.replace("{ITEM_7}", getDisplayName(item, 7))));
			}
		} else if(Integer.parseInt(item.split("\\ %% ")[0]) == Quality.TWO_STAR.getQuality()) {
			for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Two-Star")) {
				itemLore.add(ChatUtil.format(lore
						.replace("{ITEM_1}", getDisplayName(item, 1))
						.replace("{ITEM_2}", getDisplayName(item, 2))
						.replace("{ITEM_3}", getDisplayName(item, 3))
						.replace("{ITEM_4}", getDisplayName(item, 4))
						.replace("{ITEM_5}", getDisplayName(item, 5))
						.replace("{ITEM_6}", getDisplayName(item, 6))
						.replace("{ITEM_7}", getDisplayName(item, 7))));
			}
		} else if(Integer.parseInt(item.split("\\ %% ")[0]) == Quality.THREE_STAR.getQuality()) {
			for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Three-Star")) {
				itemLore.add(ChatUtil.format(lore
						.replace("{ITEM_1}", getDisplayName(item, 1))
						.replace("{ITEM_2}", getDisplayName(item, 2))
						.replace("{ITEM_3}", getDisplayName(item, 3))
						.replace("{ITEM_4}", getDisplayName(item, 4))
						.replace("{ITEM_5}", getDisplayName(item, 5))
						.replace("{ITEM_6}", getDisplayName(item, 6))
						.replace("{ITEM_7}", getDisplayName(item, 7))));
			}
		} else if(Integer.parseInt(item.split("\\ %% ")[0]) == Quality.FOUR_STAR.getQuality()) {
			for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Four-Star")) {
				itemLore.add(ChatUtil.format(lore
						.replace("{ITEM_1}", getDisplayName(item, 1))
						.replace("{ITEM_2}", getDisplayName(item, 2))
						.replace("{ITEM_3}", getDisplayName(item, 3))
						.replace("{ITEM_4}", getDisplayName(item, 4))
						.replace("{ITEM_5}", getDisplayName(item, 5))
						.replace("{ITEM_6}", getDisplayName(item, 6))
						.replace("{ITEM_7}", getDisplayName(item, 7))));
			}
		} else if(Integer.parseInt(item.split("\\ %% ")[0]) == Quality.FIVE_STAR.getQuality()) {
			for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Five-Star")) {
				itemLore.add(ChatUtil.format(lore
						.replace("{ITEM_1}", getDisplayName(item, 1))
						.replace("{ITEM_2}", getDisplayName(item, 2))
						.replace("{ITEM_3}", getDisplayName(item, 3))
						.replace("{ITEM_4}", getDisplayName(item, 4))
						.replace("{ITEM_5}", getDisplayName(item, 5))
						.replace("{ITEM_6}", getDisplayName(item, 6))
						.replace("{ITEM_7}", getDisplayName(item, 7))));
			}
		}
		return itemLore;
	}
	
	/**
	 * Field 0 holds the quality, then each item takes three fields: the category is read at
	 * 2+3(n-1) and the enum name at 3+3(n-1), so item 3 reads fields 8 and 9. Returns "ERROR" for
	 * an unknown category or a disabled or unfindable type. An unknown name makes valueOf throw,
	 * and a short record throws ArrayIndexOutOfBoundsException.
	 */
	private static String getDisplayName(String item, int numItem) {
		int[] cosmeticType = {2, 5, 8, 11, 14, 17, 20};
		int[] itemName = {3, 6, 9, 12, 15, 18, 21};
		String cosmetic = item.split("\\ %% ")[cosmeticType[numItem-1]];
		String name = item.split("\\ %% ")[itemName[numItem-1]];
		if(cosmetic.equals("Hats")) {
			HatType type = HatType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Particles")) {
			ParticleType type = ParticleType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Suits")) {
			// For suits, the enabled check is made on the suit group named by the piece, while
			// canBeFound is checked on the piece itself.
			EquipmentType type = EquipmentType.valueOf(name);
			SuitType suit = SuitType.valueOf(type.getGroup());
			if(suit.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Gadgets")) {
			GadgetType type = GadgetType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Pets")) {
			PetType type = PetType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Morphs")) {
			MorphType type = MorphType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Banners")) {
			BannerType type = BannerType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Emotes")) {
			EmoteType type = EmoteType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		} else if(cosmetic.equals("Cloaks")) {
			CloakType type = CloakType.valueOf(name);
			if(type.isEnabled() && type.canBeFound()) {
				return type.getDisplayNameStripColor();
			}
		}
		return "ERROR";
	}
	
	/**
	 * Acts only while the top inventory's title starts with the vault menu name. Named items
	 * clicked in the player's own inventory are cancelled. Clicks on items without a name, such as
	 * empty slots, are cancelled too.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInvClickMystery(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		FileManager messagesFile = FileManager.getMessagesFile();
		if(e.getInventory().getName().startsWith(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.GUI-Name")))) {
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				// The click landed in the player's inventory, not the vault menu.
				if(!e.getClickedInventory().getName().startsWith(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.GUI-Name")))) {
					e.setCancelled(true);
				} else {
					// Shift and number-key clicks could move items between the two inventories, so
					// they are cancelled, and updateInventory resyncs the client view.
					if(e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT
							|| e.getClick() == ClickType.NUMBER_KEY || e.getClick() == ClickType.UNKNOWN) {
						e.setCancelled(true);
						player.updateInventory();
						return;
					}
					
					// If mystery boxes or the current world are disabled for this player, an
					// enderman teleport sound plays and the menu closes.
					if(MysteryBoxAPI.isMysteryBoxEnabled(player, true)) {
						if(MainAPI.isWorldEnabled(player, true)) {
							//Go To Previous Page
							if(MainAPI.getCurrentItem(e,
									messagesFile.getString("Items.Previous Page.Name"),
									new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(),
									new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData())) {
								// The current page is parsed from the title, so this is relative
								// to what is shown; an out-of-range result is reset by
								// openMysteryVaultMenu.
								openMysteryVaultMenu(player, getCurrentPage(player) - 1);
								e.setCancelled(true);
								return;
							}
							//Go To Next Page
							if(MainAPI.getCurrentItem(e,
									messagesFile.getString("Items.Next Page.Name"),
									new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(),
									new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData())) {
								// Moving past the last page cannot happen here, because the next
								// button is only shown while another page exists.
								openMysteryVaultMenu(player, getCurrentPage(player) + 1);
								e.setCancelled(true);
								return;
							}
							//Mystery Craft Menu
							if(MainAPI.getCurrentItem(e,
									messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Name"),
									new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Material")).getMaterialId(),
									new GMaterial(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Craft Mystery Boxes.Material")).getData())) {
								// Leaves this menu for the crafting menu.
								MysteryBoxCraftingManager.openMysteryBoxCraftingMenu(player);
								e.setCancelled(true);
								return;
							}
							//Gift Inventory
							if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Gift Inventory.Name")))) {
								// The gift item is matched by display name alone and only sends a
								// coming-soon message.
								player.sendMessage(MessageType.COMING_SOON.getFormatMessage());
								e.setCancelled(true);
								return;
							}
							//Confirm Menu
							if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name")))) {
								// Only one mystery box may be opening at a time per player.
								if(ConfirmManager.playerActivated.contains(player.getUniqueId())) {
									// The menu is closed so the player cannot keep queuing
									// selections.
									player.sendMessage(MessageType.CAN_ONLY_OPEN_ONE_MYSTERY_BOX.getFormatMessage());
									player.closeInventory();
									e.setCancelled(true);
									return;
								} else {
									// Without a known vault for this player, the location check
									// below has no key to read.
									if(!MysteryVault.containsKey(player.getUniqueId())) {
										player.sendMessage(MessageType.ERROR.getFormatMessage());
										player.closeInventory();
										e.setCancelled(true);
										return;
									}
									// The vault at that location is rejected while a box is still
									// being opened there.
									if(MysteryBoxPreviewListener.activatedLocation.contains(MainAPI.getLocation(FileManager.getMysteryVaultFile(),
											MysteryVault.get(player.getUniqueId()) + ".Location"))) {
										// The location is read from the vault file under the
										// player's vault key and compared against locations
										// already in use.
										player.sendMessage(MessageType.OPEN_MYSTERY_VAULT_AT_A_TIME.getFormatMessage());
										player.closeInventory();
										e.setCancelled(true);
										return;
									}
									// i counts loop positions from 1, so i-1 is the index on the
									// page; on page 2 a click in slot 5 gives i=6 and index
									// 36+5=41. The page-1 branch yields the same value as the
									// general formula. put alone would overwrite the old entry, so
									// the remove is redundant.
									int i=0;
									for(int slot : INVENTORY_SLOTS_36) {
										i++;
										if(MainAPI.getCurrentSlot(e, slot)) {
											if(SelectedMysteryBox.containsKey(player.getUniqueId())) {
												SelectedMysteryBox.remove(player.getUniqueId());
												SelectedMysteryBox.put(player.getUniqueId(), getCurrentPage(player) == 1 ? i-1 : (getCurrentPage(player)-1)*36+i-1);
											} else {
												SelectedMysteryBox.put(player.getUniqueId(), getCurrentPage(player) == 1 ? i-1 : (getCurrentPage(player)-1)*36+i-1);
											}
											// The confirm menu reads SelectedMysteryBox, so the
											// index is stored first.
											ConfirmManager.openConfirmMenu(player);
										}
									}
								}
								// Cancelled so the box item cannot be taken out of the menu.
								e.setCancelled(true);
								return;
							}
							// Any other named item in the menu is cancelled as well.
							e.setCancelled(true);
							return;
						} else {
							SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5f);
							player.closeInventory();
							e.setCancelled(true);
							return;
						}
					} else {
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5f);
						player.closeInventory();
						e.setCancelled(true);
						return;
					}
				}
			} else {
				e.setCancelled(true);
				return;
			}
		}
	}
	
	/**
	 * Rounds the box count up to whole pages of 36, with 1 for none; 72 boxes gives 2 pages, and
	 * 80 gives 80/36=2 by integer division, floor leaves 2, plus 1 makes 3.
	 */
	private static int getMaxPagesAmount(Player player) {
		int max = 36;
		int i = GadgetsMenu.getPlayerManager(player).mysteryBoxesData().size();
		if(i == 0) {
			return 1;
		} else if(i%max == 0) {
			return i/max;
		} else {
			double pages = i/max;
			int wholePages = (int) Math.floor(pages*100.0)/100;
			return wholePages+1;
		}
	}
	
	/**
	 * The page count recorded when the menu was last built, which matches the title.
	 */
	private static int getTemporaryMaxPagesAmount(Player player) {
		return GadgetsMenu.getPlayerManager(player).getTemporaryMaxPagesAmount();
	}
	
	// Reads the page number back out of the open vault menu's title
	private static int getCurrentPage(Player player) {
		// The title must keep the exact form built in openMysteryVaultMenu. Removing the menu
		// name, the "&r(" plus page word, the "/max)" suffix and all spaces from "Name (Page 2/3)"
		// leaves "2". Any other leftover text makes parseInt throw. When another inventory is
		// open, page 1 is returned.
		if(player.getOpenInventory() != null) {
			if(player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(FileManager.getMessagesFile().getString("GUI-Menus.Mystery Vault Menu.GUI-Name")))) {
				String s = player.getOpenInventory().getTopInventory().getTitle()
						.replace(ChatUtil.format(FileManager.getMessagesFile().getString("GUI-Menus.Mystery Vault Menu.GUI-Name")), "")
						.replace(ChatUtil.format("&r(") +
								ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "")
						.replace(ChatUtil.format("/" +  getTemporaryMaxPagesAmount(player) + ")"), "")
						.replace(" ", "");
				return Integer.parseInt(s);
			}
		}
		return 1;
	}
	
	/**
	 * Builds an item from a numeric material id and data value, formats its name and lore, fills
	 * {MYSTERY_DUST} and {MYSTERY_BOXES} from the player's totals, and places it in the slot. Null
	 * lore leaves the item without lore.
	 */
	private static ItemStack inventory(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot) {
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		if(lore != null) {
			List<String> itemLore = new ArrayList<String>();
			for (String line : lore) {
				itemLore.add(ChatUtil.format(line
						.replace("{MYSTERY_DUST}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryDust()))
						.replace("{MYSTERY_BOXES}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryBoxes()))));
			}
			itemMeta.setLore(itemLore);
		}
		// On 1.9 and above, id 438 becomes a splash potion and id 441 a lingering potion, with
		// durability reset to 0. The data value is then used by Potion.getPotionFromID below.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				item.setType(Material.SPLASH_POTION);
				item.setDurability((short) 0);
			} else if(material == 441) {
				item.setType(Material.LINGERING_POTION);
				item.setDurability((short) 0);
			}
		}
		// The meta is applied before the spawn-egg and potion conversions, so they start from the
		// named item.
		item.setItemMeta(itemMeta);
		// Id 383 on 1.9 and above is rebuilt through the NMS manager as a spawn egg, using the
		// entity type whose id is the data value.
		if(material == 383 && VersionManager.is1_9OrAbove()) {
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
		}
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			item = Potion.getPotionFromID(item, material, materialData);
		}
		inventory.setItem(slot, item);
		return item;
	}
	
	@SuppressWarnings("deprecation")
	private static ItemStack inventorySkull(Inventory inv, String displayName, List<String> lore, String url, int slot) {
		// The texture-server prefix is added when missing, so the config may hold only the texture
		// hash.
		if (!url.startsWith("http://textures.minecraft.net/texture/")) {
			url = "http://textures.minecraft.net/texture/" + url;
		}
		
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		List<String> itemLore = new ArrayList<String>();
		if(lore != null) {
			for (String i : lore) {
				itemLore.add(ChatUtil.format(i));
			}
		}
		skullMeta.setLore(itemLore);
		// If texture url is empty
		if (url.isEmpty()) {
			return head;
		}

		// A random UUID per call gives each head its own profile.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		// The textures property is a Base64-encoded JSON object holding the skin URL.
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		try {
			Field profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
			e1.printStackTrace();
		}
		
		// Set after the profile injection so the textured meta is what ends up on the item.
		head.setItemMeta(skullMeta);
		inv.setItem(slot, head);
		return head;
	}

	/**
	 * Ticks from placing the box until the loot's hologram is gone: the loot comes after 120 and
	 * its hologram stays 60.
	 */
	private static final long OPENING_TICKS = 180;

	/*
	 * Places the box on the vault, facing the face, looking as its quality; when the opening is over
	 * it is taken away and the vault and the player are free again.
	 */
	public static void setMysteryBox(Player player, int quality, Location location, BlockFace face) {
		// Centers the stand on the block and raises it to the block's top surface.
		Location at = location.clone().add(0.5, 1, 0.5);
		// South faces yaw 0, west 90 and north 180; east and any other face get 270.
		at.setYaw(face == BlockFace.SOUTH ? 0 : face == BlockFace.WEST ? 90 : face == BlockFace.NORTH ? 180 : 270);
		ArmorStand box = location.getWorld().spawn(at, ArmorStand.class);
		box.setVisible(false);
		box.setGravity(false);
		// Shows quality yellow stars, then grey stars up to five: quality 3 gives three yellow and
		// two grey. A new char array is all '\0', so replacing it repeats the star n times. A
		// quality outside 0 to 5 makes one array size negative and throws.
		box.setCustomName(ChatUtil.format("&e" + new String(new char[quality]).replace("\0", "\u2730") + "&7" + new String(new char[5 - quality]).replace("\0", "\u2730")));
		box.setCustomNameVisible(true);
		box.getEquipment().setHelmet(new ItemStack(Material.ENDER_CHEST));
		// Tags the stand with the owner's UUID under the plugin's name, so the stand can be traced
		// back to its player.
		box.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), player.getUniqueId().toString()));
		// After OPENING_TICKS (nine seconds at 20 ticks per second), the stand is removed and both
		// locks the click handler checks are released, allowing a new opening.
		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), () -> {
			box.remove();
			// Removal matches by equality with the location passed in, so callers must pass the
			// same location they added to activatedLocation.
			MysteryBoxPreviewListener.activatedLocation.remove(location);
			ConfirmManager.playerActivated.remove(player.getUniqueId());
		}, OPENING_TICKS);
	}
}
