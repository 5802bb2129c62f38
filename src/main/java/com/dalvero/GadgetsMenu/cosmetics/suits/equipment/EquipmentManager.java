/*
 * Builds and handles a 54-slot chest menu for one suit group, where a player picks each of the
 * four armour pieces. openSuitEquipmentMenu draws the group's pieces in one column, either locked
 * (with purchase lore) or selectable, and adds reset, back and main-menu buttons.
 * onInvClickSuitEquipment matches clicks in that menu by title and item display name. It then
 * opens the purchase menu, or toggles a piece on or off. Four static per-player maps hold the
 * formatted display name of the piece selected in each armour slot. Both methods read these maps,
 * and the public getters hand the same map objects to other classes.
 */
package com.dalvero.GadgetsMenu.cosmetics.suits.equipment;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.HatAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitManager;
import com.dalvero.GadgetsMenu.cosmetics.suits.SuitType;
import com.dalvero.GadgetsMenu.player.PlayerCosmeticsData;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.EnumItem;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.suits.EnumArmorSlot;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class EquipmentManager implements Listener {
	
	/**
	 * Each map is keyed by player UUID and holds the colour-formatted display name of the selected
	 * piece, not its enum name. A click compares against this string to decide between equipping
	 * and removing.
	 */
	private static HashMap<UUID, String> selectedSuitHelmet = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitChestplate = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitLeggings = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitBoots = new HashMap<UUID, String>();
	
	
	/**
	 * In a 9-wide chest, slot = row * 9 + column, so these are column 4 of rows 0 to 3 (4, 13,
	 * 9+4=22, 27+4=31). Helmet, chestplate, leggings and boots stack in the middle column, with
	 * the reset button at 40 (row 4) directly below.
	 */
	private static int[] INVENTORY_SLOTS = {4, 13, 22, 31};
	
	/**
	 * The group must be the exact name of a SuitType constant, or valueOf throws. Its
	 * EquipmentType list must hold at least four entries: index 0 is drawn as the helmet and
	 * indices 1 to 3 as the other pieces. The menu title is the formatted suit name, which the
	 * click handler uses to recognise this menu.
	 */
	public static void openSuitEquipmentMenu(Player player, String group) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		Inventory invSuitEquipment = Bukkit.createInventory(null, 54, ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()));
		List<EquipmentType> suitGroup = EquipmentType.getGroupFromName(group);
		int slot = 0;
		// A locked piece shows the configured "no permission" material with purchase lore. An
		// owned piece shows its real appearance and whether it is currently selected.
		if(MainAPI.noPermission(player, suitGroup.get(0).getPermission(), false)) {
			List<String> lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
			// The lore starts as "Enough Mystery Dust". It is swapped for the shortfall text only
			// when purchasing is on, the piece is purchasable, and the player's balance is below
			// the cost.
			if(SuitAPI.isPurchaseSuitEnabled() && suitGroup.get(0).isPurchasable()) {
				if(GadgetsMenu.getPlayerManager(player).getMysteryDust()<suitGroup.get(0).getMysteryDust()) {
					if(lore != null) {
						lore.clear();
					}
					for(String s1:config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
						// The placeholder becomes cost minus balance: a cost of 500 with 200 dust
						// shows 300.
						lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (suitGroup.get(0).getMysteryDust()-GadgetsMenu.getPlayerManager(player).getMysteryDust())));
					}
				}
			}
			// This check does not depend on whether purchasing is enabled, so an unpurchasable
			// piece always ends with the unpurchasable lore, overriding the choice above.
			if(suitGroup.get(0).isPurchasable() == false) {
				if(lore != null) {
					lore.clear();
				}
				for(String s1:config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
					lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (suitGroup.get(0).getMysteryDust()-GadgetsMenu.getPlayerManager(player).getMysteryDust())));
				}
			}
			MainAPI.inventory(invSuitEquipment, suitGroup.get(0).getDisplayName(), new GMaterial(config.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(config.getString("Permission.No Permission.Material")).getData(), suitGroup.get(0).getLore(), config.getStringList("Permission.No Permission.Lore"), lore, suitGroup.get(0).getMysteryDust(), INVENTORY_SLOTS[slot++]);
		}else {
			EquipmentType suit = suitGroup.get(0);
			// A head texture beginning with "material" picks a fixed item instead of a skull
			// texture. "material-ghostly" gets a glowing item and "material-disco" a red-tinted
			// armour item. Any other value is passed to HatAPI as a skull texture.
			if(suit.getHeadTexture().startsWith("material")) {
				if(suit.getHeadTexture().equals("material-ghostly"))
					MainAPI.inventoryAddGlow(player, invSuitEquipment, suit.getDisplayName(), 397, 0, suit.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS[slot++], selectedSuitHelmet);
				else if(suit.getHeadTexture().equals("material-disco"))
					SuitAPI.inventory(player, invSuitEquipment, suit.getDisplayName(), 298, 0, suit.getLore(), config.getStringList("Permission.Has Permission.Lore"), Color.RED, INVENTORY_SLOTS[slot++], selectedSuitHelmet);
			}else {
				HatAPI.inventorySkull(player, invSuitEquipment, suit.getDisplayName(), suit.getLore(), config.getStringList("Permission.Has Permission.Lore"), suit.getHeadTexture(), INVENTORY_SLOTS[slot++], selectedSuitHelmet);
			}
		}
		// Indices 1 to 3 follow the same locked/owned logic as the helmet, but selectable pieces
		// are drawn from their suit material's id, data and colour.
		for(int i = 1; i <= 3; i++) {
			EquipmentType equipment = suitGroup.get(i);
			if(MainAPI.noPermission(player, equipment.getPermission(), false)) {
				List<String> lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
				if(SuitAPI.isPurchaseSuitEnabled() && equipment.isPurchasable()) {
					if(GadgetsMenu.getPlayerManager(player).getMysteryDust()<equipment.getMysteryDust()) {
						if(lore != null) {
							lore.clear();
						}
						for(String s1:config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
							lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (equipment.getMysteryDust()-GadgetsMenu.getPlayerManager(player).getMysteryDust())));
						}
					}
				}
				if(equipment.isPurchasable() == false) {
					if(lore != null) {
						lore.clear();
					}
					for(String s1:config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
						lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (equipment.getMysteryDust()-GadgetsMenu.getPlayerManager(player).getMysteryDust())));
					}
				}
				MainAPI.inventory(invSuitEquipment, equipment.getDisplayName(), new GMaterial(config.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(config.getString("Permission.No Permission.Material")).getData(), equipment.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, equipment.getMysteryDust(), INVENTORY_SLOTS[slot++]);
			}else {
				// getEquipment picks the selection map matching this piece's armour slot, so the
				// item can be marked as selected. It returns null for any slot other than
				// chestplate, leggings or boots.
				SuitAPI.inventory(player, invSuitEquipment, equipment.getDisplayName(), equipment.getSuitMaterial().getMaterialID(), equipment.getSuitMaterial().getMaterialData(), equipment.getLore(), config.getStringList("Permission.Has Permission.Lore"), equipment.getSuitMaterial().getColor(), INVENTORY_SLOTS[slot++], getEquipment(equipment));
			}
		}
		// Each button is drawn only if its "Show" flag in the messages file is true. The click
		// handler still matches by name and material regardless.
		if(messagesFile.getBoolean("Reset Button.Reset Suit.Show")) {
			MainAPI.inventory(invSuitEquipment, messagesFile.getString("Reset Button.Reset Suit.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getData(), messagesFile.getStringList("Reset Button.Reset Suit.Lore"), 40);
		}
		if(messagesFile.getBoolean("Items.Go Back.Show")) {
			MainAPI.inventory(invSuitEquipment, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData(), messagesFile.getStringList("Items.Go Back.Lore"), EnumItem.GO_BACK.getSlot());
		}
		if(messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invSuitEquipment, EnumItem.MAIN_MENU_ITEM.getSlot());
		}
		player.openInventory(invSuitEquipment);
	}
	
	/**
	 * Runs for every inventory click on the server. It acts only when the top inventory's title
	 * equals one group's formatted suit name. Almost every path inside cancels the event, so items
	 * cannot be taken out of or moved into the menu.
	 */
	@EventHandler
	public void onInvClickSuitEquipment(InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();
		for(String group:EquipmentType.groups()) {
			
			if(e.getInventory().getName().equals(ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()))) {
				// A same-titled inventory of another size or type is left untouched and the click
				// is not cancelled.
				if(e.getInventory().getSize()==54 && e.getInventory().getType()==InventoryType.CHEST) {
					// If suits are disabled for the player or the world is not enabled, the click
					// is cancelled and the menu closed.
					if(SuitAPI.isSuitsDisabled(player) == false && MainAPI.isWorldEnabled(player, true)) {
						if(e.getCurrentItem()!=null && e.getCurrentItem().getItemMeta()!=null && e.getCurrentItem().getItemMeta().getDisplayName()!=null) {
							// Clicks in the player's own inventory below the menu are cancelled
							// without further action.
							if(e.getClickedInventory().getName().equals(ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()))) {
								// Shift, number-key and unknown clicks are refused.
								// updateInventory resends the real contents so the client does not
								// keep a moved item on screen.
								if(e.getClick()!=ClickType.SHIFT_LEFT && e.getClick()!=ClickType.SHIFT_RIGHT && e.getClick()!=ClickType.NUMBER_KEY && e.getClick()!=ClickType.UNKNOWN) {
									// The back and reset buttons are recognised by display name
									// plus material. The main-menu button is recognised by display
									// name alone.
									if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData())) {
										SuitManager.openSuitsMenu(player);
										if(messagesFile.getBoolean("Items.Go Back.Execute-Commands.Enabled")) {
											MainAPI.executeCommands(messagesFile.getStringList("Items.Go Back.Execute-Commands.Commands"), player);
										}
										e.setCancelled(true);
										return;
									}else if(MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Suit.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Suit.Material")).getData())) {
										// Reset strips all four pieces at once. Unlike the
										// single-piece toggles, it closes the menu instead of
										// redrawing it.
										SuitAPI.removeEquipment(player, true);
										player.sendMessage(MessageType.RESET_SUIT.getFormatMessage());
										if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
											SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
										}
										player.closeInventory();
										e.setCancelled(true);
										return;
									}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
										MainMenuManager.openMainMenu(player);
										e.setCancelled(true);
										return;
									}
									// Every EquipmentType is checked, not only those of this
									// group, so a match relies on display names being distinct
									// across all suits.
									for(EquipmentType equipment:EquipmentType.values()) {
										if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(equipment.getDisplayName()))) {
											if(MainAPI.noPermission(player, equipment.getPermission(), false)) {
												// With purchasing on, a locked piece either leads to
												// the purchase menu or is refused. With purchasing
												// off, the second noPermission call with true is
												// left to report the missing permission.
												if(SuitAPI.isPurchaseSuitEnabled()) {
													if(equipment.isPurchasable() == false) {
														player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
														SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1f, 0.5f);
														player.closeInventory();
														e.setCancelled(true);
														return;
													}
													if(GadgetsMenu.getPlayerManager(player).getMysteryDust() >= equipment.getMysteryDust()) {
														PurchaseManager.openPurchaseMenu(player);
														// The pending purchase is stored as one string
														// joined by "@@": type tag, enum name, display name,
														// cost. For example: "Suits@@name@@display@@500".
														PurchaseManager.PurchaseType.put(player.getUniqueId(), "Suits@@" + equipment.getName() + "@@" + equipment.getDisplayName() + "@@" + equipment.getMysteryDust());
													}else {
														player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
														SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1f, 0.5f);
														player.closeInventory();
													}
													e.setCancelled(true);
													return;
												}else {
													if(MainAPI.noPermission(player, equipment.getPermission(), true)) {
														if(config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
															SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1f, 0.5f);
														}
														MainAPI.shouldCloseInventoryIfNoPermission(player);
														e.setCancelled(true);
														return;
													}
												}
											}else {
												try {
													if(equipment.getSuitMaterial().getArmorSlot()==EnumArmorSlot.HELMET) {
														// The click toggles: clicking the piece already
														// recorded for this slot removes it, sends the
														// slot's reset message and redraws the menu.
														// Clicking any other piece equips it.
														if(selectedSuitHelmet.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitHelmet.get(player.getUniqueId()))) {
															SuitAPI.removeHelmet(player, true);
															player.sendMessage(MessageType.RESET_HELMET.getFormatMessage());
															if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
																SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
															}
															openSuitEquipmentMenu(player, equipment.getGroup());
															e.setCancelled(true);
															return;
														}else {
															// Ghostly and Disco helmets are plain items,
															// matching the "material" textures used when
															// drawing. Every other group's helmet is a textured
															// skull.
															if(equipment.getGroup().equals("Ghostly") || equipment.getGroup().equals("Disco")) {
																SuitAPI.equipHelmet(player, equipment);
															}else {
																SuitAPI.equipHelmetSkull(player, equipment);
															}
															// The in-memory map stores the formatted display
															// name for the toggle check. PlayerCosmeticsData is
															// given the enum name, so the two records use
															// different keys for the same piece.
															selectedSuitHelmet.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
															new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitHelmet(equipment.getName());
														}
													}else if(equipment.getSuitMaterial().getArmorSlot()==EnumArmorSlot.CHESTPLATE) {
														if(selectedSuitChestplate.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitChestplate.get(player.getUniqueId()))) {
															SuitAPI.removeChestplate(player, true);
															player.sendMessage(MessageType.RESET_CHESTPLATE.getFormatMessage());
															if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
																SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
															}
															openSuitEquipmentMenu(player, equipment.getGroup());
															e.setCancelled(true);
															return;
														}else {
															SuitAPI.equipChestplate(player, equipment);
															selectedSuitChestplate.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
															new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitChestplate(equipment.getName());
														}
													}else if(equipment.getSuitMaterial().getArmorSlot()==EnumArmorSlot.LEGGINGS) {
														if(selectedSuitLeggings.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitLeggings.get(player.getUniqueId()))) {
															SuitAPI.removeLeggings(player, true);
															player.sendMessage(MessageType.RESET_LEGGINGS.getFormatMessage());
															if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
																SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
															}
															openSuitEquipmentMenu(player, equipment.getGroup());
															e.setCancelled(true);
															return;
														}else {
															SuitAPI.equipLeggings(player, equipment);
															selectedSuitLeggings.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
															new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitLeggings(equipment.getName());
														}
													}else if(equipment.getSuitMaterial().getArmorSlot()==EnumArmorSlot.BOOTS) {
														if(selectedSuitBoots.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitBoots.get(player.getUniqueId()))) {
															SuitAPI.removeBoots(player, true);
															player.sendMessage(MessageType.RESET_BOOTS.getFormatMessage());
															if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
																SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
															}
															openSuitEquipmentMenu(player, equipment.getGroup());
															e.setCancelled(true);
															return;
														}else {
															SuitAPI.equipBoots(player, equipment);
															selectedSuitBoots.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
															new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitBoots(equipment.getName());
														}
													}
													// After equipping any single piece, the whole suit
													// type's equip is also run for the player. Then the
													// selection message and sound follow, and the menu
													// is redrawn so the selection markers update.
													SuitType.valueOf(equipment.getGroup()).equip(player);
													player.sendMessage(MessageType.SELECT_SUIT.getFormatMessage().replace("{SUIT}", equipment.getDisplayNameStripColor()));
													
													if(config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1f, 2f);
													}
													openSuitEquipmentMenu(player, equipment.getGroup());
													e.setCancelled(true);
													return;
												}catch(Exception Ex) {
													Ex.printStackTrace();
													player.sendMessage(MessageType.ERROR.getFormatMessage());
												}
											}
										}
									}
									e.setCancelled(true);
									return;
								}else {
									e.setCancelled(true);
									player.updateInventory();
									return;
								}
							}else {
								e.setCancelled(true);
								return;
							}
						}else {
							e.setCancelled(true);
							return;
						}
					}else {
						e.setCancelled(true);
						player.closeInventory();
						return;
					}
				}else {
					return;
				}
			}
		}
	}
	
	/**
	 * Returns one of the same static maps, so any change made through the result changes the
	 * selection state this class reads.
	 */
	private static HashMap<UUID, String> getEquipment(EquipmentType type) {
		if(type.getSuitMaterial().getArmorSlot()==EnumArmorSlot.CHESTPLATE) {
			return EquipmentManager.selectedSuitChestplate;
		}else if(type.getSuitMaterial().getArmorSlot()==EnumArmorSlot.LEGGINGS) {
			return EquipmentManager.selectedSuitLeggings;
		}else if(type.getSuitMaterial().getArmorSlot()==EnumArmorSlot.BOOTS) {
			return EquipmentManager.selectedSuitBoots;
		}
		return null;
	}
	
	/**
	 * The four getters return the live maps, not copies. Other classes that clear or fill them
	 * directly change which piece a later click treats as selected.
	 */
	public static HashMap<UUID, String> selectedSuitHelmet() {
		return selectedSuitHelmet;
	}
	
	public static HashMap<UUID, String> selectedSuitChestplate() {
		return selectedSuitChestplate;
	}
	
	public static HashMap<UUID, String> selectedSuitLeggings() {
		return selectedSuitLeggings;
	}
	
	public static HashMap<UUID, String> selectedSuitBoots() {
		return selectedSuitBoots;
	}
}
