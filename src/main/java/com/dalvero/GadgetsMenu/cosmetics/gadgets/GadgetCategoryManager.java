/*
 * Builds and drives the gadget category menu, a 54-slot chest titled with GadgetAPI's name.
 * openCategoryGadgetsMenu walks the enabled categories, skips those with no gadgets, and puts each
 * remaining one into the next of 21 inner slots as a locked button, a material button or a
 * textured head, then adds optional go-back, reset and main-menu buttons.
 * onInvClickCategoryGadgets recognises the menu by title, size and type, cancels every click in
 * it, and routes clicks by item name. The static selectedGadgetCategory map decides which button
 * glows.
 */
package com.dalvero.GadgetsMenu.cosmetics.gadgets;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.api.GadgetAPI;
import com.dalvero.GadgetsMenu.api.MainAPI;
import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetManager;
import com.dalvero.GadgetsMenu.cosmetics.gadgets.category.GadgetType;
import com.dalvero.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.dalvero.GadgetsMenu.nms.interfaces.Potion;
import com.dalvero.GadgetsMenu.utils.ChatUtil;
import com.dalvero.GadgetsMenu.utils.EnumItem;
import com.dalvero.GadgetsMenu.utils.GMaterial;
import com.dalvero.GadgetsMenu.utils.GlowUtil;
import com.dalvero.GadgetsMenu.utils.MessageType;
import com.dalvero.GadgetsMenu.utils.PermissionUtil;
import com.dalvero.GadgetsMenu.utils.SoundEffect;
import com.dalvero.GadgetsMenu.utils.VersionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GadgetCategoryManager implements Listener
{
	
	/**
	 * Maps a player UUID to a formatted category display name; a button glows only when its own
	 * formatted name equals the stored value. Nothing in this class writes to the map.
	 */
	private static HashMap<UUID, String> selectedGadgetCategory = new HashMap<UUID, String>();
	
	/**
	 * The three inner rows of a six-row chest, leaving out the border columns 0 and 8 of each row.
	 */
	private static int[] INVENTORY_SLOTS_21 = {10,11,12,13,14,15,16,
											   19,20,21,22,23,24,25,
											   28,29,30,31,32,33,34};
	
	public static void openCategoryGadgetsMenu(Player player)
	{
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		int size = GadgetCategoryType.enabled().size();
		Inventory invGadgets = Bukkit.createInventory(null, 54, GadgetAPI.getName());

		// Index into INVENTORY_SLOTS_21 that advances only when a button is placed, so skipped
		// categories leave no gaps: if the second enabled category has no gadgets, the third lands
		// in slot 11.
		int i = 0;
        try
        {
        // Loops over at most 27 categories, stopping at the enabled count; any exception while
        // building buttons aborts the whole menu with the error message and a stack trace, and
        // nothing is opened.
        for(int h=1,to=(size<27)?size:27;h<=to;h++)
        {
        	if(h>size) continue;
        	GadgetCategoryType gadgetCategories = GadgetCategoryType.enabled().get(h - 1);
        	
        	// Categories with no gadgets are skipped, which also keeps the {PERCENTAGE} division
        	// in the button builders called below from dividing by zero.
        	if(GadgetType.getGroupFromName(gadgetCategories.getName()).size() == 0) continue;
        	
    		// Players lacking the category's permissions get a locked button built from the
    		// config's no-permission material and lore. It keeps the category's display name, so
    		// the click handler still matches it to that category.
    		if(!PermissionUtil.containsPermission(player, gadgetCategories.getPermissions()))
    		{
    			inventory(player, invGadgets, gadgetCategories.getDisplayName(), new GMaterial(config.getString("Permission.No Permission.Material")).getMaterialId(), new GMaterial(config.getString("Permission.No Permission.Material")).getData(), gadgetCategories.getLore(), config.getStringList("Permission.No Permission.Lore"), INVENTORY_SLOTS_21[i++], gadgetCategories.getName());
        		continue;
        	}	
        		
        	// An empty texture means a plain material button; any other value is appended to the
        	// skin URL to build a player head.
        	if(gadgetCategories.getTexture().equals(""))
        	{
        		inventoryAddGlow(player, invGadgets, gadgetCategories.getDisplayName(), gadgetCategories.getMaterialID(), gadgetCategories.getMaterialData(), gadgetCategories.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_21[i++], selectedGadgetCategory, gadgetCategories.getName());
        		continue;
        	}

        	inventorySkull(player, invGadgets, gadgetCategories.getDisplayName(), gadgetCategories.getLore(), config.getStringList("Permission.Has Permission.Lore"), gadgetCategories.getTexture(), INVENTORY_SLOTS_21[i++], selectedGadgetCategory, gadgetCategories.getName());
        }
        }
        catch(Exception e)
        {
        	player.sendMessage(MessageType.ERROR.getFormatMessage());
        	e.printStackTrace();
        	return;
        }
        
        if(messagesFile.getBoolean("Items.Go Back.Show"))
        	MainAPI.inventory(invGadgets, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData(), messagesFile.getStringList("Items.Go Back.Lore"), EnumItem.GO_BACK.getSlot());
        // The reset button is fixed at slot 40, the middle of the fifth row.
        if(messagesFile.getBoolean("Reset Button.Reset Gadget.Show"))
        	MainAPI.inventory(invGadgets, messagesFile.getString("Reset Button.Reset Gadget.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Gadget.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Gadget.Material")).getData(), messagesFile.getStringList("Reset Button.Reset Gadget.Lore"), 40);
        if(messagesFile.getBoolean("Items.MainMenu Button.Show"))
        	MainAPI.mainMenuButton(player, invGadgets, EnumItem.MAIN_MENU_ITEM.getSlot());
        
        player.openInventory(invGadgets);
	}
	
	@EventHandler
	public void onInvClickCategoryGadgets(InventoryClickEvent e)
	{
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player)e.getWhoClicked();
		
		if(e.getInventory().getName().equals(GadgetAPI.getName()))
		{
            // The title alone does not identify the menu; size and chest type are checked as well.
            if(e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST) return;
            
			if(GadgetAPI.isGadgetsDisabled(player) || !MainAPI.isWorldEnabled(player, true))
			{
				player.closeInventory();
				e.setCancelled(true);
				return;
			}

			// Clicks on empty slots, or on items without meta or a name, are cancelled before any
			// name comparison is made.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null)
			{
				e.setCancelled(true);
				return;
			}

			// Clicks in the lower inventory while the menu is open are cancelled.
			if(!e.getClickedInventory().getName().equals(GadgetAPI.getName()))
			{
				e.setCancelled(true);
				return;
			}
			// Shift, number-key and unknown clicks are cancelled and the client view is resynced;
			// only other click types go on to the name matching below.
			if(!(e.getClick() == ClickType.SHIFT_LEFT || e.getClick() == ClickType.SHIFT_RIGHT || e.getClick() == ClickType.NUMBER_KEY || e.getClick() == ClickType.UNKNOWN))
    		{
    		}
			else
			{
				e.setCancelled(true);
	    		player.updateInventory();
	    		return;
			}
			
        	// Buttons are matched in this order and the first match wins; the go-back and reset
        	// checks compare both name and material through MainAPI.getCurrentItem, while the
        	// main-menu check compares the name only.
        	if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Items.Go Back.Material")).getData()))
        	{
        		MainMenuManager.openMainMenu(player);
        		if(messagesFile.getBoolean("Items.Go Back.Execute-Commands.Enabled"))
        			MainAPI.executeCommands(messagesFile.getStringList("Items.Go Back.Execute-Commands.Commands"), player);
        		e.setCancelled(true);
        		return;
        	}
        	else if(MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Gadget.Name"), new GMaterial(messagesFile.getString("Reset Button.Reset Gadget.Material")).getMaterialId(), new GMaterial(messagesFile.getString("Reset Button.Reset Gadget.Material")).getData()))
        	{
        		// Removes the current gadget, then plays the configured sound; the sound name must
        		// be a SoundEffect constant, or valueOf throws.
        		GadgetAPI.removeGadget(player, true);
		        player.sendMessage(MessageType.RESET_GADGET.getFormatMessage());
		        if(messagesFile.getBoolean("Reset Button.Reset Gadget.Play Sound.Enabled")) 	
        			SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Gadget.Play Sound.Sound")).playSound(player, 1, 2);
		        player.closeInventory();
		        e.setCancelled(true);
		        return;
        	}
        	else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name"))))
        	{
	    		MainMenuManager.openMainMenu(player);
	    		e.setCancelled(true);
	    		return;
        	}
        	
			// Category names are compared in formatted form, the same way the buttons were named,
			// and the first match opens page 1 of that category.
			for(GadgetCategoryType category : GadgetCategoryType.values())
	    	{
		    	if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(category.getDisplayName())))
		    	{
		    		GadgetManager.openGadgetsMenu(player, category.getName(), 1);
		    		e.setCancelled(true);
		    		break;
		    	}
	    	}
	        
	        // Cancelled unconditionally so no item can be taken from the menu, even when nothing
	        // matched.
	        e.setCancelled(true);
		}
	}
	
	/**
	 * Builds a material button; the glow applies when selected holds this player's formatted
	 * display name.
	 */
	private static ItemStack inventoryAddGlow(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID, String> selected, String category) 
	{
        // The numeric material id is looked up through Material.getMaterial(int), and the data
        // value becomes the item's durability, which selects the variant.
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) 
        	for (final String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }
        if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
        	if(permissionLore != null)
        		for (final String s1 : permissionLore) {
                    itemLore.add(ChatUtil.format(s1));
                }
        // Lore is set only if at least one list was given; with both null the item gets no lore
        // here.
        if ((lore != null) || (permissionLore != null))
        	itemMeta.setLore(itemLore);
        // On 1.9 and above, id 438 becomes SPLASH_POTION and 441 becomes LINGERING_POTION, with
        // durability reset to 0. All three potion ids are later passed to Potion.getPotionFromID
        // with the original data value.
        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
            if (material == 438) {
                item.setType(Material.SPLASH_POTION);
                item.setDurability((short) 0);
            } else if (material == 441) {
                item.setType(Material.LINGERING_POTION);
                item.setDurability((short) 0);
            }
        }
        item.setItemMeta(itemMeta);
        
        // Unlocked lore is appended after the base lore, with the placeholders filled on each
        // line: with 3 counted permissions and 8 gadgets in the group, {HASPERMISSION} is 3,
        // {SIZE} is 8 and {PERCENTAGE} is 3*100/8 = 37, truncated by integer division.
        if(FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore"))
        {
	        for(String line : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore"))
	        	itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(countPermissions(player, category))).replace("{SIZE}", String.valueOf(GadgetType.getGroupFromName(category).size())).replace("{PERCENTAGE}", String.valueOf(((countPermissions(player, category) * 100) / GadgetType.getGroupFromName(category).size())))));
	        
	        itemMeta.setLore(itemLore);
	        item.setItemMeta(itemMeta);
        }
        
        // The glow is applied to the finished item; the spawn-egg and potion conversions below
        // then work on the glowing item.
        if (selected.containsKey(player.getUniqueId()) && selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName)))
           	item = GlowUtil.addGlow(item);
        // On 1.9 and above, id 383 is passed through the NMS spawnEgg helper, with the data value
        // read as an entity type id.
        if (material == 383 && VersionManager.is1_9OrAbove())
            item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove())
        	item = Potion.getPotionFromID(item, material, materialData);
        inventory.setItem(slot, item);
        return item;
    }
	
	/**
	 * Builds a player-head button whose skin comes from the given texture id. The id is appended
	 * to the Minecraft texture URL, wrapped in a JSON textures object, Base64-encoded and stored
	 * as the textures property of a new GameProfile with a random UUID. Lore, unlocked lore and
	 * glow follow the same rules as the material button.
	 */
	@SuppressWarnings("deprecation")
	private static ItemStack inventorySkull(Player player, Inventory inv, String displayName, List<String> lore, List<String> permissionLore, String url, int slot, HashMap<UUID, String> selected, String category) 
	{	
        url = "http://textures.minecraft.net/texture/" + url;
	    // The durability is set to SkullType.PLAYER's ordinal so the skull is a player head.
	    ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
	    SkullMeta skullMeta = (SkullMeta)head.getItemMeta();
        skullMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) 
            for (final String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }   
        if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
        	for (final String s1 : permissionLore) {
                itemLore.add(ChatUtil.format(s1));     
            }
        skullMeta.setLore(itemLore);

        if(FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore"))
        {
	        for(String line : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore"))
	        	itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(countPermissions(player, category))).replace("{SIZE}", String.valueOf(GadgetType.getGroupFromName(category).size())).replace("{PERCENTAGE}", String.valueOf(((countPermissions(player, category) * 100) / GadgetType.getGroupFromName(category).size())))));
	        
	        skullMeta.setLore(itemLore);
	        head.setItemMeta(skullMeta);
        }
        
	    if (selected.containsKey(player.getUniqueId()) && selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName)))
	    	head = GlowUtil.addGlow(head);
	    if (url.isEmpty())
	        return head;
	    final GameProfile profile = new GameProfile(UUID.randomUUID(), null);
	    final byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
	    profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
	    try {
	        // The profile is written by reflection into SkullMeta's profile field; if that fails,
	        // the stack trace is printed and the head is still placed, without a texture.
	        final Field profileField = skullMeta.getClass().getDeclaredField("profile");
	        profileField.setAccessible(true);
	        profileField.set(skullMeta, profile);
	    }
	    catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
	        e1.printStackTrace();
	    }
	    // The meta is written back after the profile is set, so the placed item carries the
	    // texture.
	    head.setItemMeta(skullMeta);
	    inv.setItem(slot, head);
	    return head;
	}
	
	/**
	 * Builds the same material button as inventoryAddGlow but without the glow check, and is used
	 * for locked categories. Here the unlocked lore is added before the single setItemMeta call,
	 * so one write carries all the lore.
	 */
	public static ItemStack inventory(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, String category) 
	{
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) 
        	for (final String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }
        if(permissionLore != null)
        {
	        if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore"))
	        	for (final String s1 : permissionLore) {
	                itemLore.add(ChatUtil.format(s1));
	            }
        }
        if ((lore != null) || (permissionLore != null))
        	itemMeta.setLore(itemLore);
        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
            if (material == 438) {
                item.setType(Material.SPLASH_POTION);
                item.setDurability((short) 0);
            } else if (material == 441) {
                item.setType(Material.LINGERING_POTION);
                item.setDurability((short) 0);
            }
        }
        
        if(FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore"))
        {
	        for(String line : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore"))
	        	itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(countPermissions(player, category))).replace("{SIZE}", String.valueOf(GadgetType.getGroupFromName(category).size())).replace("{PERCENTAGE}", String.valueOf(((countPermissions(player, category) * 100) / GadgetType.getGroupFromName(category).size())))));
	        
	        itemMeta.setLore(itemLore);
        }
        item.setItemMeta(itemMeta);
        
        
        if (material == 383 && VersionManager.is1_9OrAbove())
            item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove())
        	item = Potion.getPotionFromID(item, material, materialData);
        inventory.setItem(slot, item);
        return item;
    }
	
	/**
	 * Counts the category's permissions the player holds; a disabled category counts 0 unless the
	 * wildcard applies. The category must name a GadgetCategoryType, or valueOf gives null
	 * and a NullPointerException follows.
	 */
	private static int countPermissions(Player player, String category)
	{
		int size = 0;
		// Counts one for each category permission the player holds, but only while the category is
		// enabled.
		for(String perm : GadgetCategoryType.valueOf(category).getPermissions())
			if(GadgetCategoryType.valueOf(category).isEnabled() && !MainAPI.noPermission(player, perm, false))
				size++;

		// The wildcard replaces the count with the full size of the permission list, so a category
		// with 5 permissions reports 5 whatever the loop counted.
		if(!MainAPI.noPermission(player, "gadgetsmenu.gadgets.*", false))
			size = GadgetCategoryType.valueOf(category).getPermissions().size();
			
		return size;
	}
	
	/**
	 * Returns the map itself, so callers change the glow state directly.
	 */
	public static HashMap<UUID, String> getSelectedGadgetCategory() { return selectedGadgetCategory; }
}
