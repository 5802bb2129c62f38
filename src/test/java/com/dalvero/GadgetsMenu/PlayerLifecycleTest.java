/*
 * Covers a player's session: the menu item on join, the timed Mystery Box reward, what drops on
 * death, the menu item across worlds and reloads, leaving a vehicle by sneaking, /gmysteryboxes
 * give with its errors, and the update notice on join. Settings are written with
 * TestServer.configure before a server starts. The tests then read the printed lines, inventories
 * and the Base64 box entries in each player's data file.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

/** Joining, leaving, dying, changing worlds, rewards and /gmysteryboxes give. */
class PlayerLifecycleTest {

	@TempDir
	File dir;

	@Test
	void joinGivesMenuItemAndTheRewardTimerGivesBoxes() throws Exception {
		// Sets a two-second play-time reward with the How-Many-Chance value at 100 and only
		// Five-Star weighted, so the box Steve finds is five star, with 25 starter dust and only
		// world enabled.
		TestServer.configure(dir, "config.yml", "Mystery Box.Mystery-Box-Reward.Time-Played.Hours", 0, "Mystery Box.Mystery-Box-Reward.Time-Played.Seconds", 2,
				"Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box", 100, "Purchase System.Starter Mystery Dust", 25, "Enabled Worlds", Collections.singletonList("world"),
				"Mystery Box.Mystery-Box-Reward.Chance.One-Star", 0, "Mystery Box.Mystery-Box-Reward.Chance.Two-Star", 0, "Mystery Box.Mystery-Box-Reward.Chance.Three-Star", 0,
				"Mystery Box.Mystery-Box-Reward.Chance.Four-Star", 0, "Mystery Box.Mystery-Box-Reward.Chance.Five-Star", 1);
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "join Alex");
			// The menu item in slot 4 shows the 25 starter dust in its lore, with the & codes
			// turned into §.
			assertTrue(server.player("Steve").getInventory().getItem(4).getItemMeta().getLore().contains("§7Mystery Dust: §b25"));
			// 40 ticks is the two seconds of play time at 20 ticks a second.
			List<String> out = server.run("tick 40");
			assertTrue(printed(out, "Steve <- &fYou found a &e✰✰✰✰✰ &fMystery Box!"));
			assertTrue(printed(out, "Alex <- Steve &ffound a"));
			assertTrue(YamlConfiguration.loadConfiguration(server.file("data/" + server.player("Steve").getUniqueId() + ".yml")).getStringList("Mystery Boxes").size() > 0);
			server.run("quit Steve");
			assertFalse(printed(server.run("tick 60"), "Steve <-"));
			// Visiting world_nether and then quitting and rejoining must not leave a second timer,
			// so 40 ticks bring exactly one reward message.
			server.run("join Steve", "tp Steve world_nether 0 64 0", "quit Steve", "join Steve");
			assertEquals(1, server.run("tick 40").stream().filter(line -> line.startsWith("Steve <- &fYou found a")).count());
		}
	}

	@Test
	void deathWorldChangeAndReload() throws Exception {
		// Only world is enabled, so in world_nether slot 4 is expected to be empty.
		TestServer.configure(dir, "config.yml", "Enabled Worlds", Collections.singletonList("world"));
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "api GadgetAPI.equipGadget Steve Paintball");
			Player steve = server.player("Steve");
			List<String> out = server.run("die Steve");
			// On death, the equipped Paintball item drops but the nether star menu item does not;
			// the menu item comes back after respawn.
			assertTrue(printed(out, "drops [DIAMOND_HOE"));
			assertFalse(printed(out, "NETHER_STAR"));
			server.run("respawn Steve", "tick 10");
			assertEquals(Material.NETHER_STAR, steve.getInventory().getItem(4).getType());
			server.run("tp Steve world_nether 0 64 0");
			assertNull(steve.getInventory().getItem(4));
			server.run("tp Steve world 0 64 0");
			assertEquals(Material.NETHER_STAR, steve.getInventory().getItem(4).getType());
			// Slot 4 is cleared by hand so that /reload has to put the menu item back.
			steve.getInventory().setItem(4, null);
			server.run("/reload", "tick 10");
			assertEquals(Material.NETHER_STAR, steve.getInventory().getItem(4).getType());
			// After a second reload, equipping Paintball and then giving the menu item to slot 5
			// is expected to leave a dropped Paintball Gun but no dropped nether star.
			server.run("/reload", "tick 10", "api GadgetAPI.equipGadget Steve Paintball", "api MainAPI.giveMenuItem Steve 5");
			List<String> dropped = server.run("entities");
			assertFalse(printed(dropped, "DROPPED_ITEM \"NETHER_STAR"));
			assertTrue(printed(dropped, "DROPPED_ITEM \"DIAMOND_HOE name=\"&aPaintball Gun\""));
		}
	}

	@Test
	void sneakingLeavesTheVehicleAndACosmeticGettingOffIsRemoved() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "api PetAPI.equipPet Steve &bRex COW");
			Player steve = server.player("Steve");
			Entity pet = steve.getWorld().getEntities().stream().filter(e -> e.getType() == EntityType.COW).findFirst().get();
			// Steve is put on the cow directly; sneaking gets him off, and the pet must survive
			// it.
			pet.addPassenger(steve);
			server.run("sneak Steve");
			assertFalse(steve.isInsideVehicle());
			assertFalse(pet.isDead());
			// The reverse case, where the cosmetic rides Steve and is then taken off, removes the
			// cosmetic.
			steve.addPassenger(pet);
			steve.removePassenger(pet);
			assertTrue(pet.isDead());
		}
	}

	@Test
	void giveCommandGivesBoxesOfTheQualitysMix() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "join Alex");
			// Steve gets three one-star boxes and then one five-star box, 4 entries in all. Alex's
			// first try fails until Alex is op, and msg=false keeps the message from Steve.
			assertTrue(printed(server.run("/gmysteryboxes give Steve 3 1"), "Steve <- &3GadgetsMenu &6» &eYou received &b3 &e1 star"));
			assertFalse(printed(server.run("as Alex /gmysteryboxes give Steve 2 5"), "You gave"));
			server.run("op Alex");
			assertFalse(printed(server.run("as Alex /gmysteryboxes give Steve 1 5 msg=false"), "Steve <-"));
			List<String> boxes = YamlConfiguration.loadConfiguration(server.file("data/" + server.player("Steve").getUniqueId() + ".yml")).getStringList("Mystery Boxes");
			assertEquals(4, boxes.size());
			// Each decoded entry is split on " %% ". Field 0 is the quality, then seven groups of
			// three fields each start with a rarity, making 1 + 21 = 22 fields. A one-star box
			// holds four Common then Rare, Epic and Legendary, while a five-star box starts at
			// Rare.
			List<String> oneStar = Arrays.asList(new String(Base64.getDecoder().decode(boxes.get(0)), StandardCharsets.UTF_8).split(" %% "));
			assertEquals(22, oneStar.size());
			assertEquals("1", oneStar.get(0));
			assertEquals(Arrays.asList("Common", "Common", "Common", "Common", "Rare", "Epic", "Legendary"),
					Arrays.asList(oneStar.get(1), oneStar.get(4), oneStar.get(7), oneStar.get(10), oneStar.get(13), oneStar.get(16), oneStar.get(19)));
			List<String> fiveStar = Arrays.asList(new String(Base64.getDecoder().decode(boxes.get(3)), StandardCharsets.UTF_8).split(" %% "));
			assertEquals("5", fiveStar.get(0));
			assertEquals("Rare", fiveStar.get(1));
			assertEquals("Legendary", fiveStar.get(19));
		}
	}

	@Test
	void aRarityNoCategoryHoldsGivesAnErrorLoot() throws Exception {
		// Turning off these categories and the Crown hat leaves the Legendary slot of a one-star
		// box with nothing to hold, so its last two fields read ERROR.
		for (String category : new String[] {"Particles", "Suits", "Gadgets", "Pets", "Morphs", "Banners", "Emotes", "Cloaks"})
			TestServer.configure(dir, "config.yml", "Mystery Box.Loots-Can-Be-Found." + category, false);
		TestServer.configure(dir, "cosmetics/Hats.yml", "Crown.Can Be Found", false);
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "/gmysteryboxes give Steve 1 1");
			String box = YamlConfiguration.loadConfiguration(server.file("data/" + server.player("Steve").getUniqueId() + ".yml")).getStringList("Mystery Boxes").get(0);
			assertTrue(new String(Base64.getDecoder().decode(box), StandardCharsets.UTF_8).endsWith("Legendary %% ERROR %% ERROR"));
		}
	}

	@Test
	void giveCommandUsageErrors() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve");
			assertTrue(printed(server.run("/gmysteryboxes give Steve 3"), "console <- &b/gmysteryboxes give <player> <amount> [quality]"));
			assertTrue(printed(server.run("/gmysteryboxes give Bob 3 4"), "Player not found!"));
			assertTrue(printed(server.run("/gmysteryboxes give Steve x 4"), "A number is required!"));
			assertTrue(printed(server.run("/gmysteryboxes give Steve 0 4"), "A positive number is required!"));
			assertTrue(printed(server.run("/gmysteryboxes give Steve 1 6"), "between 1 and 5"));
			assertTrue(printed(server.run("as Steve /gmysteryboxes give Steve 1 1"), "gadgetsmenu.mysterybox.give"));
		}
	}

	@Test
	void playersWithThePermissionAreToldOfAnUpdate() throws Exception {
		// A local HTTP server on a free port answers the update check with 2.0; the finally block
		// stops it even when an assertion fails.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/version", exchange -> {
			byte[] body = "2.0".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		try {
			TestServer.configure(dir, "config.yml", "Update Address", "http://127.0.0.1:" + http.getAddress().getPort() + "/version");
			try (TestServer server = new TestServer(dir)) {
				// Steve lacks the checkupdate permission and is not told; Alex rejoins after being
				// granted it through pex and is told.
				assertFalse(printed(server.run("join Steve"), "is available"));
				assertTrue(printed(server.run("join Alex", "quit Alex", "pex user Alex add gadgetsmenu.commands.checkupdate", "join Alex"), "Alex <- &3GadgetsMenu &6» &aGadgetsMenu &b2.0 &ais available"));
			}
		} finally {
			http.stop(0);
		}
	}
}
