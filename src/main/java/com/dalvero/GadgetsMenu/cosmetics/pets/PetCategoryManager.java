/*
 * Builds the 54-slot pets menu and handles its clicks. Opening places one button per group from
 * PetType.groups(), using the first enabled pet of that group for the icon and the pets file's
 * "Pets.<group>.Name" for the label. Groups with no enabled pet are left out. A click is matched
 * back to a group by comparing the clicked item's display name with each formatted group name, and
 * that group's pet menu then opens at page 1. selectedPetCategory is shared static state passed
 * into the button builder and exposed to other classes through its getter.
 */
package com.dalvero.GadgetsMenu.cosmetics.pets;

import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.api.PetAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.Category;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetManager;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * The pets menu: a button for each group of pets, named as the pets file says under
 * "Pets.<group>.Name", opening that group's pets.
 */
public class PetCategoryManager implements Listener {

	/**
	 * Keyed by player UUID; the value is the formatted name of the group of the selected pet.
	 */
	private static HashMap<UUID, String> selectedPetCategory = new HashMap<>();

	/**
	 * The inner seven columns of rows two to four of a six-row chest: slots 10–16, 19–25 and
	 * 28–34. This gives at most 21 buttons, and the 17 groups all fit.
	 */
	private static int[] INVENTORY_SLOTS_21 = {10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 32, 33, 34};

	public static void openCategoryPetsMenu(Player player) {
		Inventory invPets = Bukkit.createInventory(null, 54, Category.PETS.getGUIName());
		int i = 0;
		// i moves on only when a button is placed, so a skipped group leaves no gap. If Cow has no
		// enabled pet, Chicken takes slot 10.
		for (String group : PetType.groups()) {
			PetType first = null;
			// The == test works because PetType stores the very String object held in the groups
			// list, not an equal copy.
			for (PetType pet : PetType.values())
				if (pet.getGroup() == group && pet.isEnabled()) {
					first = pet;
					break;
				}
			if (first == null || i >= INVENTORY_SLOTS_21.length)
				continue;
			// The label is the unformatted text from the pets file, while the click handler
			// compares against ChatUtil.format of the same path, so both sides must come from this
			// one key.
			MainAPI.inventoryAddGlow(player, invPets, FileManager.getPetsFile().getString("Pets." + group + ".Name"), first.getMaterialID(), first.getMaterialData(), null, null, INVENTORY_SLOTS_21[i++], selectedPetCategory);
		}
		MainMenuManager.addMenuButtons(player, invPets, "Reset Button.Reset Pet");
		player.openInventory(invPets);
	}

	@EventHandler
	public void onInvClickCategoryPets(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		// Identifies the menu by title, size 54 and chest type together, so another inventory with
		// the same title but a different shape is ignored.
		if (!e.getInventory().getName().equals(Category.PETS.getGUIName()) || e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST)
			return;
		// Cancelled before any further check, so nothing can be taken from or placed into this
		// menu, even on empty slots.
		e.setCancelled(true);
		// Ignores empty slots, items without a display name, and clicks in the player's own
		// inventory below the menu.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null
				|| e.getClickedInventory() != e.getInventory())
			return;
		if (PetAPI.isPetsDisabled(player) || !MainAPI.isWorldEnabled(player, true)) {
			player.closeInventory();
			return;
		}
		String name = e.getCurrentItem().getItemMeta().getDisplayName();
		// When clickMenuButtons returns false, the name is compared with each group name; the
		// first match opens page 1 of that group, and a name that matches nothing does nothing.
		if (!MainMenuManager.clickMenuButtons(e, "Reset Button.Reset Pet", () -> PetAPI.removePet(player, true), MessageType.RESET_PET)) {
			for (String group : PetType.groups()) {
				if (name.equals(ChatUtil.format(FileManager.getPetsFile().getString("Pets." + group + ".Name")))) {
					PetManager.openPetsEntityMenu(player, group, 1);
					return;
				}
			}
		}
	}

	public static HashMap<UUID, String> getSelectedPetCategory() {
		return selectedPetCategory;
	}
}
