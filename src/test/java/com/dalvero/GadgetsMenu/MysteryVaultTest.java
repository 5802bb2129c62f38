/*
 * Exercises Mystery Vaults end to end on a TestServer: creating and removing them through
 * /gmysteryboxes mode, the entities each player is shown, the paged vault menu, opening a box with
 * its timed loot, and crafting boxes from Mystery Dust. Most tests start from vault(), which
 * places an ender chest and registers it as gold from where Admin stands. Later steps click menu
 * slots and advance ticks, and results are read from printed lines, each player's shown entities
 * and the YAML files in the data folder.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Mystery Vaults: /gmysteryboxes mode, their holograms, the vault menu, opening and crafting boxes. */
class MysteryVaultTest {

	@TempDir
	File dir;

	/** An ender chest at 0 64 3, Admin looking at it and making it the vault "gold". */
	private static void vault(TestServer server) {
		// Without the chest and this teleport, add-vault replies "You must target a block!", as
		// modeErrors shows, so both must come before it.
		server.run("join Admin", "op Admin", "setblock world 0 64 3 ENDER_CHEST", "tp Admin world 0.5 64 0.5 0 25", "as Admin /gmysteryboxes mode add-vault gold");
	}

	/**
	 * Counts the entities the player's connection currently shows; after vault() each player is
	 * shown two, which the tests count as the vault's holograms.
	 */
	private static long holograms(TestServer server, String player) {
		return ((CraftPlayer) server.player(player)).getHandle().playerConnection.getShownEntities().size();
	}

	/**
	 * Reads the Mystery Boxes list straight from the player's data file, so it counts only what
	 * the plug-in has already written to disk.
	 */
	private int boxes(TestServer server, String player) {
		return YamlConfiguration.loadConfiguration(server.file("data/" + server.player(player).getUniqueId() + ".yml")).getStringList("Mystery Boxes").size();
	}

	@Test
	void modeSubcommandsAndHolograms() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			vault(server);
			assertEquals(2, holograms(server, "Admin"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode info gold"), "gold &7at world: \"world\" x: 0.0, y: 64.0, z: 3.0 (BlockFace: NORTH)"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode list"), "&lgold &7at world"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode near 10"), "&lgold&7 x: 0.0, y: 64.0, z: 3.0"));
			// A player who joins after the vault exists is shown its holograms as well.
			server.run("join Steve");
			assertEquals(2, holograms(server, "Steve"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode remove-vault gold"), "Removed Mystery Vault &bgold"));
			// Removing the vault takes its holograms away from players already online and drops it
			// from mysteryvaults.yml.
			assertEquals(0, holograms(server, "Steve"));
			assertFalse(server.read("mysteryvaults.yml").contains("gold"));
			server.run("as Admin /gmysteryboxes mode add-vault gold");
			// With no name, remove-vault removes the vault Admin is looking at; with r=5 it
			// removes the vaults nearby. Each form is checked against a freshly re-added gold.
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode remove-vault"), "Removed Mystery Vault &bgold"));
			assertFalse(server.read("mysteryvaults.yml").contains("gold"));
			server.run("as Admin /gmysteryboxes mode add-vault gold");
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode remove-vault r=5"), "Removed Mystery Vault &bgold"));
			assertFalse(server.read("mysteryvaults.yml").contains("gold"));
			server.run("as Admin /gmysteryboxes mode add-vault gold", "tp Admin world 40 64 40");
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode teleport gold"), "Teleported to Mystery Vault &bgold"));
			// Teleport places Admin at 65.2, which is the chest's y of 64 plus 1.2.
			assertEquals(65.2, server.player("Admin").getLocation().getY(), 0.001);
			// A line without the as prefix runs as the console, and mode refuses it.
			assertTrue(printed(server.run("/gmysteryboxes mode list"), "console <- &cYou cannot use this command from console!"));
		}
		// A second server on the same folder loads gold back from mysteryvaults.yml, so a fresh
		// join is still shown both holograms.
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve");
			assertEquals(2, holograms(server, "Steve"));
		}
	}

	@Test
	void modeErrors() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Admin", "op Admin");
			// vault() has not run yet, so there is neither a target block nor any vault to list.
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode add-vault gold"), "You must target a block!"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode list"), "There are no Mystery Vaults!"));
			vault(server);
			// Names and places must both be unique: gold is already taken, and silver would sit on
			// gold's chest.
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode add-vault gold"), "A Mystery Vault with this name exists already!"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode add-vault silver"), "There is a Mystery Vault at this place already!"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode info silver"), "No Mystery Vault named &bsilver"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode near x"), "A number is required!"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode near 0"), "A positive number is required!"));
			// 51 is over the limit of 50, yet the same output still lists gold.
			List<String> far = server.run("as Admin /gmysteryboxes mode near 51");
			assertTrue(printed(far, "The radius must be 50 or less!") && printed(far, "&lgold&7"));
			// From 40 64 40, Admin neither targets the chest nor has any vault within 5 blocks.
			server.run("tp Admin world 40 64 40 0 25");
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode remove-vault"), "No Mystery Vault found!"));
			assertTrue(printed(server.run("as Admin /gmysteryboxes mode remove-vault r=5"), "There are no Mystery Vaults nearby!"));
		}
	}

	@Test
	void openingABoxGrantsOneLootAndFreesTheVault() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			vault(server);
			// The give arguments are amount and then quality, and msg=false keeps the received
			// message out of the output. Steve gets two boxes so that one is left after opening.
			server.run("join Steve", "join Alex", "/gmysteryboxes give Steve 2 1 msg=false", "/gmysteryboxes give Alex 1 1 msg=false");
			// Using the chest opens the vault menu; slot 0 picks the first box, and slot 29 in
			// Confirm starts opening it, which is announced to the other players.
			assertTrue(printed(server.run("useblock Steve 0 64 3"), "Steve opens \"Mystery Vault &r(Page 1/1)\""));
			assertTrue(printed(server.run("click Steve 0"), "Steve opens \"Confirm\""));
			assertTrue(printed(server.run("click Steve 29"), "Alex <- &b[Mystery Box] &7Steve &ris opening a Mystery Box!"));
			assertTrue(server.server.getWorld("world").getEntities().stream().anyMatch(e -> e.getType() == EntityType.ARMOR_STAND));
			// While Steve's box is open, the vault is busy for Alex, and Steve cannot start a
			// second box.
			assertTrue(printed(server.run("useblock Alex 0 64 3", "click Alex 0", "click Alex 29"), "Someone is opening a Mystery Box here"));
			assertTrue(printed(server.run("useblock Steve 0 64 3", "click Steve 0"), "You can only open one Mystery Box at a time!"));
			// After 120 ticks the opening finishes. The loot is granted as a gadgetsmenu
			// permission and announced, a third entity is shown, and Steve's stored boxes drop
			// from 2 to 1.
			List<String> loot = server.run("tick 120");
			assertTrue(printed(loot, "Steve <-   &7You found loot!"));
			assertTrue(printed(loot, "permissions: Steve + gadgetsmenu."));
			assertTrue(printed(loot, "Alex <- &b[Mystery Box] Steve &bfound a"));
			assertEquals(3, holograms(server, "Alex"));
			assertEquals(1, boxes(server, "Steve"));
			// 60 more ticks remove the extra entity and the armour stand, after which Alex can
			// open a box and Steve is told about it.
			server.run("tick 60");
			assertEquals(2, holograms(server, "Alex"));
			assertFalse(server.server.getWorld("world").getEntities().stream().anyMatch(e -> e.getType() == EntityType.ARMOR_STAND));
			assertTrue(printed(server.run("useblock Alex 0 64 3", "click Alex 0", "click Alex 29"), "Steve <- &b[Mystery Box] &7Alex"));
		}
	}

	@Test
	void anOwnedLootPaysMysteryDustAndCancelGoesBack() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			vault(server);
			// Admin receives one quality-5 box; slot 33 in Confirm goes back to the vault menu
			// instead of opening, and the second click path then opens the box.
			server.run("/gmysteryboxes give Admin 1 5 msg=false", "useblock Admin 0 64 3", "click Admin 0");
			assertTrue(printed(server.run("click Admin 33"), "Admin opens \"Mystery Vault &r(Page 1/1)\""));
			server.run("click Admin 0", "click Admin 29");
			assertTrue(printed(server.run("tick 120"), "Mystery Dust &7instead."));
			// The loot found is one Admin already has, so it is paid out as Mystery Dust; the
			// regex needs a balance starting with 1 to 9, that is, a nonzero one.
			assertTrue(server.read("data/" + server.player("Admin").getUniqueId() + ".yml").matches("(?s).*Mystery Dust: [1-9].*"));
		}
	}

	@Test
	void vaultMenuPagesAndGiftButton() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			vault(server);
			// 40 boxes need two pages: slot 41 turns to page 2, and slot 39 turns back to page 1.
			server.run("join Steve", "/gmysteryboxes give Steve 40 2 msg=false", "useblock Steve 0 64 3");
			assertTrue(printed(server.run("click Steve 41"), "Steve opens \"Mystery Vault &r(Page 2/2)\""));
			assertTrue(printed(server.run("click Steve 39"), "Steve opens \"Mystery Vault &r(Page 1/2)\""));
			// Quality 2 shows as five stars with the first two coloured &e.
			assertTrue(printed(server.run("show Steve"), "&7Quality: &e✰✰&7✰✰✰"));
			assertTrue(printed(server.run("click Steve 48"), "Coming soon!"));
		}
	}

	@Test
	void craftingABoxTakesItsPrice() throws Exception {
		// The data file is named by the UUID derived from "OfflinePlayer:" plus the name, so it
		// can be written with 150 dust before Steve ever joins.
		UUID steve = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
		TestServer.configure(dir, "data/" + steve + ".yml", "Name", "Steve", "Mystery Dust", 150);
		try (TestServer server = new TestServer(dir)) {
			vault(server);
			server.run("join Steve", "useblock Steve 0 64 3");
			assertTrue(printed(server.run("click Steve 50"), "Steve opens \"Mystery Box Crafting\""));
			// Crafting takes 150 down to 50, so a box costs 100, and the second craft fails
			// because 50 is too little.
			assertTrue(printed(server.run("click Steve 9"), "You crafted a &bMystery Box #1"));
			assertEquals(1, boxes(server, "Steve"));
			assertTrue(server.read("data/" + steve + ".yml").contains("Mystery Dust: 50"));
			server.run("useblock Steve 0 64 3", "click Steve 50");
			assertTrue(printed(server.run("click Steve 9"), "You don't have enough Mystery Dust!"));
		}
	}
}
