/*
 * Shows a 27-slot confirm/cancel menu and handles clicks in it, always cancelling the click so no
 * item can be moved. A confirm click reads the player's pending entry from the shared static map
 * PurchaseType. It checks the player's mystery dust against the price in that entry, then runs a
 * configured console command that grants a permission. After that it deducts the dust and sends a
 * purchase message. The helper methods each parse one field of that entry, so an entry must exist
 * before a confirm or cancel click, or the player only gets a failure message.
 */
package com.dalvero.GadgetsMenu.cosmetics.purchasemenu;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.banners.BannerType;
import com.dalvero.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.dalvero.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.hats.HatType;
import com.dalvero.GadgetsMenu.cosmetics.morphs.MorphType;
import com.dalvero.GadgetsMenu.cosmetics.particles.ParticleType;
import com.dalvero.GadgetsMenu.cosmetics.pets.types.PetType;
import com.dalvero.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class PurchaseManager implements Listener {

	public static HashMap<UUID,String> PurchaseType = new HashMap<UUID,String>();

	/**
	 * Confirm goes in slot 11 and cancel in slot 15; the click handler recognises this menu only
	 * by its formatted title and checks those exact slots.
	 */
	public static void openPurchaseMenu(Player p){
		FileManager m = FileManager.getMessagesFile();
		Inventory inv = Bukkit.createInventory(null, 27, ChatUtil.format(m.getString("GUI-Menus.Purchase Menu.GUI-Name")));
		MainAPI.inventory(inv, m.getString("GUI-Menus.Purchase Menu.Items.Confirm.Name"), new GMaterial(m.getString("GUI-Menus.Purchase Menu.Items.Confirm.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Purchase Menu.Items.Confirm.Material")).getData(), m.getStringList("GUI-Menus.Purchase Menu.Items.Confirm.Lore"), 11);
		MainAPI.inventory(inv, m.getString("GUI-Menus.Purchase Menu.Items.Cancel.Name"), new GMaterial(m.getString("GUI-Menus.Purchase Menu.Items.Cancel.Material")).getMaterialId(), new GMaterial(m.getString("GUI-Menus.Purchase Menu.Items.Cancel.Material")).getData(), m.getStringList("GUI-Menus.Purchase Menu.Items.Cancel.Lore"), 15);
		p.openInventory(inv);
	}


	/**
	 * Re-reads the title from the messages file on every click, so any inventory with the same
	 * formatted title is handled here.
	 */
	@EventHandler
	public void InvClickPurchaseMenu(InventoryClickEvent e){
		String inventory = e.getInventory().getName();
		Player p = (Player) e.getWhoClicked();
		FileManager m = FileManager.getMessagesFile();
		if(inventory.equals(ChatUtil.format(m.getString("GUI-Menus.Purchase Menu.GUI-Name")))){
			// When purchasing is disabled for the player or the world is not enabled, the menu is
			// closed instead of acting on the click.
			if(MainAPI.isPurchaseCosmeticsDisabled(p) || !MainAPI.isWorldEnabled(p, true)){
				p.closeInventory();
				e.setCancelled(true);
				return;
			}
			// Empty slots and items without a display name cannot match a button, so the click is
			// only cancelled.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}
			// The top inventory matched the title, but the click may be in the player's own
			// inventory below it; those clicks are blocked.
			if(!e.getClickedInventory().getName().equals(ChatUtil.format(m.getString("GUI-Menus.Purchase Menu.GUI-Name")))){
				e.setCancelled(true);
				return;
			}
			// Shift and number-key clicks can move items between inventories; updateInventory
			// resends the real contents so the client drops its predicted change.
			if(e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT || e.getClick() == ClickType.NUMBER_KEY || e.getClick() == ClickType.UNKNOWN){
				e.setCancelled(true);
				p.updateInventory();
				return;
			}
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Purchase Menu.Items.Confirm.Name"), 11)){
				if(!PurchaseType.containsKey(p.getUniqueId())){
					p.sendMessage(MessageType.FAILED_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1.0f, 0.5f);
					p.closeInventory();
					e.setCancelled(true);
					return;
				}

				// parseInt on field 3 throws for non-numeric text; e.g. 300 dust against a price
				// of 500 is rejected here with nothing spent.
				if(GadgetsMenu.getPlayerManager(p).getMysteryDust() < getMysteryDust(PurchaseType.get(p.getUniqueId()))){
					p.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1.0f, 0.5f);
					p.closeInventory();
					e.setCancelled(true);
					return;
				}
				// The command runs as console with {PLAYER} and {PERMISSION} replaced, and only
				// then is the dust removed, so an exception while dispatching leaves the balance
				// untouched.
				Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), FileManager.getConfigFile().getString("Purchase System.Run-Command").replace("{PLAYER}", p.getName()).replace("{PERMISSION}", getPermission(PurchaseType.get(p.getUniqueId()))));
				GadgetsMenu.getPlayerManager(p).removeMysteryDust(getMysteryDust(PurchaseType.get(p.getUniqueId())));
				p.sendMessage(ChatUtil.format(getMessage(p)));
				SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP.playSound(p, 1.0f, 2.0f);
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			// Cancel still requires a pending entry, so a stale menu gives the failure message
			// rather than the cancel message.
			if(MainAPI.getCurrentItem(e, m.getString("GUI-Menus.Purchase Menu.Items.Cancel.Name"), 15)){
				if(!PurchaseType.containsKey(p.getUniqueId())){
					p.sendMessage(MessageType.FAILED_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1.0f, 0.5f);
					p.closeInventory();
					e.setCancelled(true);
					return;
				}
				SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(p, 1.0f, 0.5f);
				p.sendMessage(MessageType.PURCHASE_CANCELLED.getFormatMessage());
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			// Clicks on any other item in the menu are swallowed.
			e.setCancelled(true);
			return;
		}
	}


	/**
	 * Get the purchase message.
	 * @param p
	 * @return the message of purchase.
	 */
	private static String getMessage(Player p){
		// {ITEM} becomes the color-stripped display name; for the "Pets" category the message is
		// rebuilt with " Pet" appended, e.g. "Name" becomes "Name Pet".
		String msg = MessageType.PURCHASED_ITEM.getFormatMessage().replace("{ITEM}", getItemName(PurchaseType.get(p.getUniqueId())));
		if(PurchaseType.get(p.getUniqueId()).split("\\@@")[0].equals("Pets")){
			msg = MessageType.PURCHASED_ITEM.getFormatMessage().replace("{ITEM}", getItemName(PurchaseType.get(p.getUniqueId())) + " Pet");
		}
		return msg;
	}

	/**
	 * Get the item name
	 * @param s
	 * @return the ItemName.
	 */
	private static String getItemName(String s){
		// Takes field 2 and strips color codes; an entry with fewer than three fields throws
		// ArrayIndexOutOfBoundsException.
		return ChatUtil.stripColor(s.split("\\@@")[2]);
	}

	/**
	 * Get MysteryDust.
	 * @param s
	 * @return MysteryDust
	 */
	private static int getMysteryDust(String s){
		// Field 3 parsed as the price in mystery dust.
		return Integer.parseInt(s.split("\\@@")[3]);
	}

	/**
	 * Get Format Permission.
	 * @param s
	 * @return Permission of the cosmetic, by its Category
	 */
	private static String getPermission(String s){
		// Falls back to "gadgetsmenu" when the category matches none of the branches below.
		String permission = "gadgetsmenu";
		if(s.split("\\@@")[0].equals("Hats")){
			// valueOf throws IllegalArgumentException if field 1 is not a constant name of the
			// matching type.
			permission = HatType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Particles")){
			permission = ParticleType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Suits")){
			// Suits are the one category looked up by display name (field 2) rather than by
			// constant name.
			permission = EquipmentType.valueOfDisplayName(s.split("\\@@")[2]).getPermission();
		}else if(s.split("\\@@")[0].equals("Gadgets")){
			permission = GadgetType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Pets")){
			permission = PetType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Morphs")){
			permission = MorphType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Banners")){
			permission = BannerType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Emotes")){
			permission = EmoteType.valueOf(s.split("\\@@")[1]).getPermission();
		}else if(s.split("\\@@")[0].equals("Cloaks")) {
			permission = CloakType.valueOf(s.split("\\@@")[1]).getPermission();
		}
		return permission;
	}


}
