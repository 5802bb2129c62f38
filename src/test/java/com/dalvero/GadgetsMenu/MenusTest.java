/*
 * Plays the menus as Steve would through TestServer. Hotbar slot 4 holds the menu item, use opens
 * the main menu, and each click names a slot of the open menu. Tests check the titles printed when
 * menus open, chat lines, inventory and armor, entities, the items listed by show, and the player
 * data file. Mystery Dust is seeded by writing Steve's data file before the server starts.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main menu and the cosmetic menus, clicked as a player does. */
class MenusTest {

	@TempDir
	File dir;

	/** Gives Steve Mystery Dust in his data file before he first joins. */
	private void dust(int amount) {
		// A UUID built with nameUUIDFromBytes from "OfflinePlayer:" plus the name is the
		// offline-mode id Bukkit gives a player, so this is the file Steve's join reads.
		UUID steve = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
		TestServer.configure(dir, "data/" + steve + ".yml", "Name", "Steve", "Mystery Dust", amount);
	}

	@Test
	void menuItemOpensTheMainMenuAndEveryMenuComesBack() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "hold Steve 4");
			assertTrue(printed(server.run("use Steve"), "Steve opens \"GadgetsMenu\""));
			// In the main menu, slot 10 opens Hats; 12, 14, 16 and 48 open the other menus tried
			// below.
			assertTrue(printed(server.run("click Steve 10"), "Steve opens \"Hats &r(Page 1/1)\""));
			// Each round first clicks 49 in the menu opened last, which must lead back to the main
			// menu. It then opens the next menu and checks that this did not reopen the main menu.
			for (String menu : new String[] {"12", "14", "16", "48"}) {
				assertTrue(printed(server.run("click Steve 49"), "Steve opens \"GadgetsMenu\""), "back from " + menu);
				assertFalse(printed(server.run("click Steve " + menu), "opens \"GadgetsMenu\""));
			}
			assertTrue(printed(server.run("click Steve 49"), "Steve opens \"GadgetsMenu\""));
			// With the menu closed, a click at 40 must leave hotbar slot 4 filled and nothing on
			// the cursor.
			server.run("close Steve", "click Steve 40");
			assertNotNull(server.player("Steve").getInventory().getItem(4));
			assertNull(server.player("Steve").getItemOnCursor());
		}
	}

	@Test
	void gadgetsSelectReselectAndReset() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// Slot 14 opens gadgets and 10 a category in it. Slot 9 there is the Paintball Gun,
			// which the added permission unlocks.
			server.run("join Steve", "pex user Steve add gadgetsmenu.gadgets.paintball", "hold Steve 4", "use Steve", "click Steve 14", "click Steve 10");
			assertTrue(printed(server.run("click Steve 9"), "You selected Paintball Gun"));
			assertEquals("§aPaintball Gun", server.player("Steve").getInventory().getItem(5).getItemMeta().getDisplayName());
			// Clicking the already selected gadget resets it instead of selecting it twice.
			server.run("use Steve", "click Steve 14", "click Steve 10");
			assertTrue(printed(server.run("click Steve 9"), "Reset your Gadget"));
			assertNull(server.player("Steve").getInventory().getItem(5));
			// Selecting it again and then clicking 40 in the gadget menu is the other way to
			// reset.
			server.run("use Steve", "click Steve 14", "click Steve 10", "click Steve 9", "use Steve", "click Steve 14");
			assertTrue(printed(server.run("click Steve 40"), "Reset your Gadget"));
			assertNull(server.player("Steve").getInventory().getItem(5));
		}
	}

	@Test
	void purchaseConfirmCancelAndTooLittleDust() throws Exception {
		// 300 dust is seeded and the star costs 100, so the file must later read 200.
		dust(300);
		try (TestServer server = new TestServer(dir)) {
			assertTrue(printed(server.run("join Steve", "hold Steve 4", "use Steve", "click Steve 10", "show Steve"), "&eClick to craft for &b100 &eMystery Dust!"));
			// Slot 9 of Hats opens Confirm Purchase, where 15 cancels and 11 buys.
			assertTrue(printed(server.run("click Steve 9"), "Steve opens \"Confirm Purchase\""));
			assertTrue(printed(server.run("click Steve 15"), "Purchase cancelled"));
			server.run("use Steve", "click Steve 10", "click Steve 9");
			List<String> out = server.run("click Steve 11");
			// Buying grants the hat's permission through a pex command, after which Steve can wear
			// it.
			assertTrue(printed(out, "permissions: Steve + gadgetsmenu.hats.star"));
			assertTrue(printed(out, "You purchased Star"));
			assertTrue(server.player("Steve").hasPermission("gadgetsmenu.hats.star"));
			server.run("use Steve", "click Steve 14", "click Steve 10");
			// The gadget at 10 is refused for lack of dust with 200 left, and the balance stays at
			// 200.
			assertTrue(printed(server.run("click Steve 10"), "You don't have enough Mystery Dust!"));
			assertTrue(server.read("data/" + server.player("Steve").getUniqueId() + ".yml").contains("Mystery Dust: 200"));
			server.run("use Steve", "click Steve 10", "click Steve 9");
			assertEquals("§eHat", server.player("Steve").getInventory().getHelmet().getItemMeta().getDisplayName());
			out = server.run("use Steve", "click Steve 12", "click Steve 11", "show Steve");
			// Locked Disco pieces show as INK_SACK:8 with the 150 craft price added below the
			// description.
			assertTrue(printed(out, "top 4: INK_SACK:8 name=\"&dDisco Helmet\" lore=[&7Part of the Disco suit., , &eClick to craft for &b150 &eMystery Dust!]"));
			assertTrue(printed(out, "top 13: INK_SACK:8 name=\"&dDisco Chestplate\" lore=[&7Part of the Disco suit., , &eClick to craft for &b150 &eMystery Dust!]"));
		}
	}

	@Test
	void petsSpawnANamedPetAndReset() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "op Steve", "hold Steve 4", "use Steve", "click Steve 16");
			assertTrue(printed(server.run("click Steve 10"), "Steve opens \"Cow &r(Page 1/1)\""));
			// Slot 10 in the Cow menu spawns a cow named "§bSteve's Pet".
			assertTrue(printed(server.run("click Steve 10"), "Spawned your Cow &epet."));
			assertTrue(server.player("Steve").getWorld().getEntities().stream().anyMatch(e -> e.getType() == EntityType.COW && "§bSteve's Pet".equals(e.getCustomName())));
			server.run("use Steve", "click Steve 16");
			// Slot 40 in the pets menu resets the pet and removes the cow from the world.
			assertTrue(printed(server.run("click Steve 40"), "Reset your Pet"));
			assertFalse(server.player("Steve").getWorld().getEntities().stream().anyMatch(e -> e.getType() == EntityType.COW));
		}
	}

	@Test
	void suitPiecesEquipToggleAndReset() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// Slot 12 opens suits and 11 the Disco suit. Selecting a piece puts on that piece
			// alone, and clicking it again takes it off.
			server.run("join Steve", "op Steve", "hold Steve 4", "use Steve", "click Steve 12", "click Steve 11");
			assertTrue(printed(server.run("click Steve 13"), "You selected Disco Chestplate"));
			Player steve = server.player("Steve");
			assertEquals("§dDisco Chestplate", steve.getInventory().getChestplate().getItemMeta().getDisplayName());
			assertNull(steve.getInventory().getHelmet());
			server.run("click Steve 4");
			assertEquals("§dDisco Helmet", steve.getInventory().getHelmet().getItemMeta().getDisplayName());
			assertTrue(printed(server.run("click Steve 13"), "Reset your Chestplate"));
			assertNull(steve.getInventory().getChestplate());
			server.run("use Steve", "click Steve 12");
			// Slot 40 in the suits menu resets the whole suit, so the helmet put on earlier comes
			// off too.
			assertTrue(printed(server.run("click Steve 40"), "Reset your Suit"));
			assertNull(steve.getInventory().getHelmet());
		}
	}

	@Test
	void settingsToggleIgnoreCooldownWithItsPermissionAndSelfView() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "hold Steve 4", "use Steve", "click Steve 48");
			// Without gadgetsmenu.cooldown.bypass, the Ignore Cooldown toggle at 29 shows as a No
			// Permission pane. Slot 33 toggles Morphs Self View, which the data file then records
			// as false.
			assertTrue(server.run("show Steve").stream().anyMatch(line -> line.startsWith("top 29: STAINED_GLASS_PANE:15 name=\"&cNo Permission!\"")));
			server.run("click Steve 33");
			assertTrue(server.read("data/" + server.player("Steve").getUniqueId() + ".yml").contains("Morphs Self View: false"));
			// Once the permission is added and the settings menu is reopened, 29 toggles and
			// writes Ignore Cooldown: true.
			server.run("pex user Steve add gadgetsmenu.cooldown.bypass", "use Steve", "click Steve 48", "click Steve 29");
			assertTrue(server.read("data/" + server.player("Steve").getUniqueId() + ".yml").contains("Ignore Cooldown: true"));
		}
	}

	@Test
	void emotePlaysItsTexturesWithCooldown() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// Two ticks after use, the helmet holds an item with a profile, the textured head the
			// emote shows.
			server.run("join Steve", "op Steve", "api EmoteAPI.equipEmote Steve Smile", "hold Steve 5", "use Steve", "tick 2");
			assertTrue(server.player("Steve").getInventory().getHelmet().toString().contains("profile="));
			// Using the emote while it plays is refused. After 20 more ticks the head is gone, and
			// the next use runs into the cooldown.
			assertTrue(printed(server.run("use Steve"), "Emote is already activate!"));
			server.run("tick 20");
			assertNull(server.player("Steve").getInventory().getHelmet());
			assertTrue(printed(server.run("use Steve"), "You must wait"));
		}
	}

	@Test
	void selectionsComeBackAfterRejoining() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// A gadget, the cow pet and the Ghostly Boots (suits slot 10, then 31) are chosen
			// before quitting, and quitting must remove the cow from the world.
			server.run("join Steve", "op Steve", "hold Steve 4", "use Steve", "click Steve 14", "click Steve 10", "click Steve 9");
			server.run("use Steve", "click Steve 16", "click Steve 10", "click Steve 10");
			server.run("use Steve", "click Steve 12", "click Steve 10", "click Steve 31");
			server.run("quit Steve");
			assertFalse(server.server.getWorld("world").getEntities().stream().anyMatch(e -> e.getType() == EntityType.COW));
			// Rejoining puts all three back, and the menus mark the selected cow category and the
			// fully unlocked gadget category with glow.
			server.run("join Steve");
			Player steve = server.player("Steve");
			assertEquals("§aPaintball Gun", steve.getInventory().getItem(5).getItemMeta().getDisplayName());
			assertEquals("§fGhostly Boots", steve.getInventory().getBoots().getItemMeta().getDisplayName());
			assertTrue(steve.getWorld().getEntities().stream().anyMatch(e -> e.getType() == EntityType.COW));
			assertTrue(printed(server.run("use Steve", "click Steve 16", "show Steve"), "top 10: MONSTER_EGG name=\"&eCow Pets\" lore=[, &7Already selected] glow"));
			assertTrue(printed(server.run("use Steve", "click Steve 14", "show Steve"), "top 10: FIREWORK name=\"&aFun Gadgets\" lore=[&7Gadgets to play with., , &7Unlocked: &c2/2 &8(100%), , &eClick to browse!] glow"));
		}
		// Disabling suits in config before the next start means the saved boots are not put on at
		// join, and GhostlyBoots is dropped from the data file.
		TestServer.configure(dir, "config.yml", "Disabled Cosmetics.Suits", true);
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve");
			assertNull(server.player("Steve").getInventory().getBoots());
			assertFalse(server.read("data/" + server.player("Steve").getUniqueId() + ".yml").contains("GhostlyBoots"));
		}
	}
}
