/*
 * Builds paged 54-slot chest menus listing the pets of one pet group and handles clicks inside
 * them to navigate, reset, buy or equip pets. openPetsEntityMenu fills up to 21 pet items per page
 * from getEnabledGroup, adds navigation buttons and writes the page number into the title.
 * onInvClickPets recognises these menus by title prefix, reads the current page back from that
 * title through getCurrentPage, and reopens the menu or other menus as needed. The static
 * selectedPetsEntity map is shared state: it is written here on selection and passed to item
 * builders when the menu is drawn.
 */
package com.dalvero.GadgetsMenu.cosmetics.pets.types;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;
import com.dalvero.GadgetsMenu.api.SuitAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.PetCategoryManager;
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
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class PetManager implements Listener{
	/**
	 * Maps a player's UUID to the formatted display name of the pet they selected from these
	 * menus; a click compares against this value to decide between unequipping and switching pets.
	 */
	private static HashMap<UUID, String> selectedPetsEntity = new HashMap<UUID, String>();
	
	/**
	 * The title written here is the only record of the page; getCurrentPage later parses it, so
	 * its layout of name, " &r(", page label, page, "/", max and ")" must stay in step with that
	 * parser.
	 */
	public static void openPetsEntityMenu(Player player, String invDisplayName, int page) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		int amount = getEnabledGroup(invDisplayName).size();
		// Out-of-range pages fall back to page 1, e.g. with 3 pages a request for page 4 or page 0
		// shows page 1.
		if(page <= 0) page = 1;
		if(page > 1) {
			if(!(getMaxPagesAmount(invDisplayName) >= page)) {
				page = 1;
			}
		}
		Inventory invPetEntity = Bukkit.createInventory(null, 6 * 9, ChatUtil.format(invDisplayName + " &r(" + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name")) + " " + page + "/" + getMaxPagesAmount(invDisplayName) + ")"));
    	int slot2 = 0;
    	int begin = 1;
		// Pages hold 21 items; begin and end are 1-based indexes into the enabled list. With 45
		// pets, page 3 gives begin 43 and end 45, page 1 gives 1 to 21.
		if(page > 1) begin = (page - 1) * 21 + 1;
		int end = 21;
		if(amount < 21) end = amount;
    	if(page > 1) {
	    	if(amount >= (page * 21)) {
	    		end = page * 21;
	    	}else {
	    		end = amount;
	    	}
    	}
    	try {
			for(int i = begin; i <= end; i++) {
				if(i <= amount) {
					// slot2 counts only items actually placed, so the first item on any page lands
					// in INVENTORY_SLOTS_21[0].
					PetType pet = getEnabledGroup(invDisplayName).get(i - 1);
					if(MainAPI.noPermission(player, pet.getPermission(), false)) {
						// Starts from the "enough dust" lore and swaps it below when the player
						// cannot afford or cannot buy the pet.
						List<String> PurchaseLore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
						if(PetAPI.isPurchasePetEnabled()) {
							if(GadgetsMenu.getPlayerManager(player).getMysteryDust() < pet.getMysteryDust() && pet.isPurchasable()) {
								if(PurchaseLore != null) {
									PurchaseLore.clear();
								}
								for(String s1 : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
									// The placeholder becomes the shortfall, e.g. a 500-dust pet
									// and a player holding 320 gives "180".
									PurchaseLore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", (pet.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust()) + ""));
								}
							}
						}
						// Checked after the affordability branch, so an unpurchasable pet always
						// ends with the unpurchasable lore whatever the player's dust.
						if(!pet.isPurchasable()) {
							if(PurchaseLore != null) {
								PurchaseLore.clear();
							}
							for(String s1 : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
								PurchaseLore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", (pet.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust()) + ""));
							}
						}
						// Locked pets are drawn with the configured no-permission material instead
						// of the pet's own, together with the pet lore, permission lore, purchase
						// lore and price.
						MainAPI.inventory(invPetEntity, pet.getDisplayName(), new GMaterial(config.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(config.getString("Permission.No Permission.Material")).getData(), pet.getLore(), config.getStringList("Permission.No Permission.Lore"), PurchaseLore, pet.getMysteryDust(), INVENTORY_SLOTS_21[slot2]);
						slot2++;
					}else {
						// These two helper pets are drawn through SuitAPI with a fixed colour;
						// every other permitted pet goes through inventoryAddGlow, and all receive
						// the selection map.
						if(pet.getName() == PetType.RED_LITTLE_HELPER.getName()) {
							SuitAPI.inventory(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"), Color.RED, INVENTORY_SLOTS_21[slot2], getSelectedPetsEntity());
						}else if(pet.getName() == PetType.GREEN_LITTLE_HELPER.getName()) {
							SuitAPI.inventory(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"), Color.LIME, INVENTORY_SLOTS_21[slot2], getSelectedPetsEntity());
						}else {
							MainAPI.inventoryAddGlow(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_21[slot2], getSelectedPetsEntity());
						}
						slot2++;
					}
				}
			}
		}catch (Exception Ex) {
			Ex.printStackTrace();
			player.sendMessage(MessageType.ERROR.getFormatMessage());
			return;
		}
		if(messagesFile.getBoolean("Reset Button.Reset Pet.Show")) {
			MainAPI.inventory(invPetEntity, messagesFile.getString("Reset Button.Reset Pet.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Pet.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Pet.Material")).getData(), messagesFile.getStringList("Reset Button.Reset Pet.Lore"), 40);
		}
		// Page 1 offers the optional Go Back button where later pages put Previous Page, whose
		// lore names the target page number.
		if(page == 1) {
			if(messagesFile.getBoolean("Items.Go Back.Show")) {
				MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData(), messagesFile.getStringList("Items.Go Back.Lore"), EnumItem.GO_BACK.getSlot());
			}
		}else {
			MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Previous Page.Name"), new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData(), MainAPI.addLore(new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData(), messagesFile.getStringList("Items.Previous Page.Lore"), messagesFile.getString("Items.Page.Name") + " " + (page - 1)), EnumItem.PREVIOUS_PAGE.getSlot());
		}
		// Next Page appears only while pages remain, so the last page has no forward button.
		if(page < getMaxPagesAmount(invDisplayName)) {
			MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Next Page.Name"), new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData(), MainAPI.addLore(new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData(), messagesFile.getStringList("Items.Next Page.Lore"), messagesFile.getString("Items.Page.Name") + " " + (page + 1)), EnumItem.NEXT_PAGE.getSlot());
		}
		if(messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invPetEntity, EnumItem.MAIN_MENU_ITEM.getSlot());
		}
		player.openInventory(invPetEntity);
    }
	
	/**
	 * Every branch that matches a pet menu cancels the event, so no item can be taken out of or
	 * placed into these menus.
	 */
	@EventHandler
	public void onInvClickPets(InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player)e.getWhoClicked();
		for(String invDisplayName : PetType.groups()) {
			// Menus are recognised only by their title starting with the formatted group name,
			// then confirmed by size 54 and chest type.
			if(e.getInventory().getName().startsWith(ChatUtil.format(invDisplayName))) {
				if(e.getInventory().getSize() == 6 * 9 && e.getInventory().getType() == InventoryType.CHEST) {
					// If pets are disabled for the player or the world is not enabled, the click
					// is cancelled and the menu closed.
					if(PetAPI.isPetsDisabled(player) == false && 
							MainAPI.isWorldEnabled(player, true) == true) {
						if(e.getCurrentItem() != null) {
							if(e.getCurrentItem().getItemMeta() != null) {
								if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
									// Clicks in the player's own inventory below the menu fall to
									// the else branch and are only cancelled.
									if(e.getClickedInventory().getName().startsWith(ChatUtil.format(invDisplayName))) {
										// Shift, number-key and unknown clicks are cancelled and
										// the inventory is resent to the client, so a moved item
										// does not stay visible.
										if(e.getClick() != ClickType.SHIFT_LEFT && e.getClick() != ClickType.SHIFT_RIGHT && e.getClick() != ClickType.NUMBER_KEY && e.getClick() != ClickType.UNKNOWN) {
											// Buttons are matched in a fixed order (go back,
											// previous, next, reset, main menu) before the item is
											// looked up among pets, so a pet whose name and
											// material equal a button would act as that button.
											if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData())) {
												PetCategoryManager.openCategoryPetsMenu(player);
												if(messagesFile.getBoolean("Items.Go Back.Execute-Commands.Enabled")) MainAPI.executeCommands(messagesFile.getStringList("Items.Go Back.Execute-Commands.Commands"), player);
												e.setCancelled(true);
												break;
											}
											else if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"), new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Previous Page.Material")).getData())) {
												// The current page is read from the open title
												// before the new menu replaces it;
												// openPetsEntityMenu clamps the result, so page 0
												// becomes page 1.
												PetManager.openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)) - 1);
												e.setCancelled(true);
												break;
											}
											else if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"), new GMaterial(messagesFile.getString("Items.Next Page.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Next Page.Material")).getData())) {
												PetManager.openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)) + 1);
												e.setCancelled(true);
												break;
											}
											else if(MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Pet.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Pet.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Pet.Material")).getData())) {
												// The reset button removes the pet with its message
												// flag on, then closes the menu after the reset
												// sound.
												PetAPI.removePet(player, true);
												player.sendMessage(MessageType.RESET_PET.getFormatMessage());
												if(messagesFile.getBoolean("Reset Button.Reset Pet.Play Sound.Enabled")) {
													SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Pet.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
												}
												player.closeInventory();
												e.setCancelled(true);
												break;
											}
											else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
												MainMenuManager.openMainMenu(player);
												e.setCancelled(true);
												break;
											}else {
												// The clicked item is resolved by comparing its
												// display name with each PetType's formatted display
												// name.
												for(PetType petEntity : PetType.values()) {
													if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(petEntity.getDisplayName()))) {
														// Without permission the click either starts a
														// purchase or reports the missing permission,
														// depending on whether pet purchasing is enabled.
														if(MainAPI.noPermission(player, petEntity.getPermission(), false)) {
															if(PetAPI.isPurchasePetEnabled()) {
																if(petEntity.isPurchasable()) {
																	if(GadgetsMenu.getPlayerManager(player).getMysteryDust() >= petEntity.getMysteryDust()) {
																		// The purchase menu is opened first and the pending
																		// purchase stored after it, keyed by UUID as
																		// "Pets@@name@@displayName@@price" for the purchase
																		// flow to split.
																		PurchaseManager.openPurchaseMenu(player);
																		PurchaseManager.PurchaseType.put(player.getUniqueId(), "Pets" + "@@" + petEntity.getName() + "@@" + petEntity.getDisplayName() + "@@" + petEntity.getMysteryDust());
																	}else {
																		player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
																		SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0f, 0.5f);
																		player.closeInventory();
																	}
																}else {
																	player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
																	SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0f, 0.5f);
																	player.closeInventory();
																}
																e.setCancelled(true);
																break;
															}else {
																// Called with true here, unlike the silent lookup
																// above, before the configured no-permission sound
																// and optional close.
																if(MainAPI.noPermission(player, petEntity.getPermission(), true)) {
																	if(config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
																		SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0f, 0.5f);
																	}
																	MainAPI.shouldCloseInventoryIfNoPermission(player);
																	e.setCancelled(true);
																	break;
																}
															}
														}else {
															try {
																// With permission, clicking the pet already selected
																// unequips it; any other pet replaces the current
																// one.
																if(getSelectedPetsEntity().containsKey(player.getUniqueId())) {
																	// The map stores formatted names, so the pet's
																	// display name is formatted before comparing.
																	if(ChatUtil.format(petEntity.getDisplayName()).equals(getSelectedPetsEntity().get(player.getUniqueId()))) {
																		PetAPI.removePet(player, true);
																		player.sendMessage(MessageType.RESET_PET.getFormatMessage());
																		if(messagesFile.getBoolean("Reset Button.Reset Pet.Play Sound.Enabled")) {
																			SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Pet.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
																		}
																		player.closeInventory();
																		e.setCancelled(true);
																		break;
																	}else {
																		// The old pet is removed silently first so only the
																		// selection message is shown, then the new pet is
																		// spawned with the player's stored pet name.
																		PetAPI.removePet(player, false);
																		PetAPI.equipPet(player, GadgetsMenu.getPlayerManager(player).getPetName(), petEntity.getEntityType());
																		getSelectedPetsEntity().put(player.getUniqueId(), ChatUtil.format(petEntity.getDisplayName()));
																		// Both the pet and its category are recorded so
																		// other menus can show the current selection.
																		PetCategoryManager.getSelectedPetCategory().put(player.getUniqueId(), ChatUtil.format(FileManager.getPetsFile().getString("Pets." + invDisplayName + ".Name")));
																		player.sendMessage(MessageType.SELECT_PET.getFormatMessage().replace("{PET}", petEntity.getDisplayNameStripColor()));
																		// Persists the choice by enum name, separately from
																		// the in-memory map.
																		new PlayerCosmeticsData(player.getUniqueId()).setSelectedPet(petEntity.getName());
																		if(config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
								         									SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
								         								}
																		if(MainAPI.shouldCloseInventoryAfterSelect()) {
																			player.closeInventory();
																		}else {
																			// Reopening uses the page parsed from the still-open
																			// title so the player stays on the same page.
																			PetManager.openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)));
																		}
																		e.setCancelled(true);
																		break;
																	}
																}else {
																	// No previous selection: equips exactly as when
																	// switching, recording the selection, persisting it
																	// and reopening or closing.
																	PetAPI.removePet(player, false);
																	PetAPI.equipPet(player, GadgetsMenu.getPlayerManager(player).getPetName(), petEntity.getEntityType());
																	getSelectedPetsEntity().put(player.getUniqueId(), ChatUtil.format(petEntity.getDisplayName()));
																	PetCategoryManager.getSelectedPetCategory().put(player.getUniqueId(), ChatUtil.format(FileManager.getPetsFile().getString("Pets." + invDisplayName + ".Name")));
																	player.sendMessage(MessageType.SELECT_PET.getFormatMessage().replace("{PET}", petEntity.getDisplayNameStripColor()));
																	new PlayerCosmeticsData(player.getUniqueId()).setSelectedPet(petEntity.getName());
																	if(config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
						         									SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0f, 2.0f);
						         								}
																	if(MainAPI.shouldCloseInventoryAfterSelect()) {
																		player.closeInventory();
																	}else {
																		PetManager.openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)));
																	}
																	e.setCancelled(true);
																	break;
																}
															}catch (Exception Ex) {
																Ex.printStackTrace();
								    							player.sendMessage(MessageType.ERROR.getFormatMessage());
															}
														}
													}
												}
												// Reached after the pet scan whether or not a pet
												// matched, so clicks on other items are cancelled
												// too.
												e.setCancelled(true);
												break;
											}
										}else {
											e.setCancelled(true);
											player.updateInventory();
											break;
										}
									}else {
										e.setCancelled(true);
										break;
									}
								}else {
									e.setCancelled(true);
									break;
								}
							}else {
								e.setCancelled(true);
								break;
							}
						}else {
							e.setCancelled(true);
							break;
						}
					}else {
						e.setCancelled(true);
				    	player.closeInventory();
				    	break;
					}
				}else {
					break;
				}
			}
		}
	}
	
	/**
	 * Each literal is compared by reference (==) with the given name; a name that is none of these
	 * seventeen groups yields null.
	 */
	private static List<PetType> getEnabledGroup(String invDisplayName) {
		if(invDisplayName == "Cow") {
			return PetType.enabledCow();
		}else if(invDisplayName == "Chicken") {
			return PetType.enabledChicken();
		}else if(invDisplayName == "Wolf") {
			return PetType.enabledWolf();
		}else if(invDisplayName == "Pig") {
			return PetType.enabledPig();
		}else if(invDisplayName == "Silverfish") {
			return PetType.enabledSilverfish();
		}else if(invDisplayName == "Endermite") {
			return PetType.enabledEndermite();
		}else if(invDisplayName == "Zombie") {
			return PetType.enabledZombie();
		}else if(invDisplayName == "Cat") {
			return PetType.enabledCat();
		}else if(invDisplayName == "Rabbit") {
			return PetType.enabledRabbit();
		}else if(invDisplayName == "Sheep") {
			return PetType.enabledSheep();
		}else if(invDisplayName == "Horse") {
			return PetType.enabledHorse();
		}else if(invDisplayName == "Villager") {
			return PetType.enabledVillager();
		}else if(invDisplayName == "Spider") {
			return PetType.enabledSpider();
		}else if(invDisplayName == "Skeleton") {
			return PetType.enabledSkeleton();
		}else if(invDisplayName == "Blaze") {
			return PetType.enabledBlaze();
		}else if(invDisplayName == "Creeper") {
			return PetType.enabledCreeper();
		}else if(invDisplayName == "Golem") {
			return PetType.enabledGolem();
		}
		return null;
	}
	
	/**
	 * The 21 pet slots are the inner seven columns of rows two to four of the 54-slot chest,
	 * leaving the border and bottom rows free for buttons such as the reset button at slot 40.
	 */
	private static int[] INVENTORY_SLOTS_21 = {
    		10,11,12,13,14,15,16
    		,19,20,21,22,23,24,25
    		,28,29,30,31,32,33,34
    };
	
	/**
	 * Gives the page count for 21 items per page: no pets still yields one page, exact multiples
	 * divide evenly, anything else rounds up.
	 */
	private static int getMaxPagesAmount(String invDisplayName) {
		int max;
		int h;
		int i;
		int j;
		max = 21;
		i = getEnabledGroup(invDisplayName).size();
		if(i == 0) {
			return 1;
		}
		else if(i % max == 0) {
			// For example 42 pets gives 42 / 21 = 2 pages.
			return i / max;
		}else {
			// Integer division already drops the remainder, and the floor step keeps that value,
			// so 45 pets gives 2 + 1 = 3 pages.
			j = i / max;
			h = (((int) Math.floor(j * 100)) / 100);
			return h + 1;
		}
	}
	
	/**
	 * Reverses the title built by openPetsEntityMenu: removes the group name, the "&r(" plus page
	 * label prefix, the "/max)" suffix and all spaces, leaving only the page digits.
	 */
	private static int getCurrentPage(Player player, String invDisplayName, int maxpage) {
		if(player.getOpenInventory() != null) {
			if(player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(invDisplayName))) {
				// maxpage must equal the count used when the title was built, or the "/max)" part
				// is not removed and the parse fails.
				String finalPage = player.getOpenInventory().getTopInventory().getTitle().replace(ChatUtil.format(invDisplayName), "").replace(ChatUtil.format("&r(") + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "").replace(ChatUtil.format("/" + maxpage + ")"), "").replace(" ", "");
				return Integer.parseInt(finalPage);
			}
		}
		// Any other open inventory is treated as page 1.
		return 1;
	}
	
	/**
	 * Returns the live map itself, so changes made through it are seen by all callers.
	 */
	public static HashMap<UUID, String> getSelectedPetsEntity() {
		return selectedPetsEntity;
	}
}
