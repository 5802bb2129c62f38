/*
 * Drives a TestServer with text commands that call the cosmetic APIs by name for a joined player.
 * It then checks the helmet, hotbar slot 5, the armor, the world's entities, the printed output
 * and the player data file. Each test builds its servers in the directory JUnit gives it and
 * closes them with try-with-resources. The morph tests start a server with "LibsDisguises" passed
 * in, and compare it with one started without.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each category equipped and removed through its API, as another plug-in calls it. */
class CosmeticsApiTest {

	/**
	 * JUnit injects a new empty directory for each test, so data files never carry over from one
	 * test to another; servers started within one test share it.
	 */
	@TempDir
	File dir;

	@Test
	void headCosmeticsReplaceEachOther() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "api HatAPI.equipHat Steve Crown");
			Player steve = server.player("Steve");
			assertEquals("§eHat", steve.getInventory().getHelmet().getItemMeta().getDisplayName());
			server.run("api BannerAPI.equipBanner Steve Skull");
			assertEquals(Material.BANNER, steve.getInventory().getHelmet().getType());
			// The emote takes the head too: the banner leaves the helmet, the emote's item goes to
			// hotbar slot 5, and the choice is written to the data file as "Emote: Smile".
			server.run("api EmoteAPI.equipEmote Steve Smile");
			assertNull(steve.getInventory().getHelmet());
			assertEquals("§eSmile", steve.getInventory().getItem(5).getItemMeta().getDisplayName());
			assertTrue(server.read("data/" + steve.getUniqueId() + ".yml").contains("Emote: Smile"));
			// Removing the emote clears hotbar slot 5 again.
			server.run("api EmoteAPI.removeEmote Steve true");
			assertNull(steve.getInventory().getItem(5));
		}
	}

	@Test
	void suitPiecesGadgetParticleAndCloak() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// The ten ticks let the equipped effects draw, so their lines appear in the returned
			// output; only the FLAME line is checked here.
			List<String> out = server.run("join Steve", "api GadgetAPI.equipGadget Steve ChickenEgg", "api ParticleAPI.equipParticle Steve FLAME 0 2", "api CloakAPI.equipCloak Steve Superhero", "tick 10");
			Player steve = server.player("Steve");
			assertTrue(steve.getInventory().getItem(5).toString().contains("spawns=CHICKEN"));
			assertTrue(printed(out, "FLAME particles"));
			server.run("api SuitAPI.equipLeggings Steve DiscoLeggings", "api SuitAPI.equipBoots Steve DiscoBoots");
			assertEquals("§dDisco Leggings", steve.getInventory().getLeggings().getItemMeta().getDisplayName());
			// The Disco leggings are leather, and their colour is read right after both pieces go
			// on; the test expects BLUE at that moment.
			assertEquals(org.bukkit.Color.BLUE, ((LeatherArmorMeta) steve.getInventory().getLeggings().getItemMeta()).getColor());
			server.run("api SuitAPI.removeBoots Steve true");
			assertNull(steve.getInventory().getBoots());
			// removeActivatedCosmetics must clear everything at once. No particle line may print
			// in the next ten ticks, the gadget must be gone from slot 5, and the leggings must be
			// off.
			server.run("api MainAPI.removeActivatedCosmetics Steve true");
			assertFalse(printed(server.run("tick 10"), "particles"));
			assertNull(steve.getInventory().getItem(5));
			assertNull(steve.getInventory().getLeggings());
		}
	}

	@Test
	void petIsNamedMarkedAndFollowsItsOwner() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			// The second equipPet replaces the pig with a cow. Moving Steve 30 blocks along x and
			// ticking 5 times checks that the pet is brought back within 3 blocks of him. The
			// name's "&b" must come out as the "§b" colour code.
			server.run("join Steve", "api PetAPI.equipPet Steve &bRex PIG", "api PetAPI.equipPet Steve &bRex COW", "tp Steve world 30 64 0", "tick 5");
			assertFalse(server.player("Steve").getWorld().getEntities().stream().anyMatch(e -> e.getType() == EntityType.PIG));
			Entity pet = server.player("Steve").getWorld().getEntities().stream().filter(e -> e.getType() == EntityType.COW).findFirst().get();
			assertEquals("§bRex", pet.getCustomName());
			assertTrue(pet.hasMetadata("GadgetsMenu"));
			assertTrue(pet.getLocation().distance(server.player("Steve").getLocation()) < 3);
			server.run("api PetAPI.removePet Steve true");
			// Removing the pet kills the entity, not just the selection.
			assertTrue(pet.isDead());
		}
	}

	@Test
	void morphNeedsLibsDisguises() throws Exception {
		// Without LibsDisguises nothing prints a disguise, while a server started with it reports
		// both the disguise and its removal.
		try (TestServer server = new TestServer(dir)) {
			assertFalse(printed(server.run("join Steve", "api MorphAPI.disguise Steve COW"), "disguised"));
		}
		try (TestServer server = new TestServer(dir, "LibsDisguises")) {
			assertTrue(printed(server.run("join Steve", "api MorphAPI.disguise Steve COW"), "Steve is disguised as COW"));
			assertTrue(printed(server.run("api MorphAPI.removeMorph Steve true"), "Steve is no longer disguised"));
		}
	}

	@Test
	void apiSelectionsComeBackAfterRejoiningAndAnEmoteStaysAfterItPlays() throws Exception {
		try (TestServer server = new TestServer(dir, "LibsDisguises")) {
			// Quitting and joining in one server checks that a hat equipped through the API is
			// saved and put back on join.
			server.run("join Steve", "op Steve", "api HatAPI.equipHat Steve Star", "quit Steve", "join Steve");
			assertEquals("§eHat", server.player("Steve").getInventory().getHelmet().getItemMeta().getDisplayName());
			// Slot 5 holds the emote item, so hold and use play it. After 200 ticks the emote item
			// is still in slot 5 and the played head is off the helmet.
			server.run("api EmoteAPI.equipEmote Steve Smile", "hold Steve 5", "use Steve", "tick 200");
			assertEquals("§eSmile", server.player("Steve").getInventory().getItem(5).getItemMeta().getDisplayName());
			assertNull(server.player("Steve").getInventory().getHelmet());
			// Alex gets a banner, a particle, a cloak and a morph before leaving. The 20 ticks
			// after rejoining give the effects time to print, and HEART, FLAME and the disguise
			// must all appear.
			server.run("join Alex", "api BannerAPI.equipBanner Alex Skull", "api ParticleAPI.equipParticle Alex HEART 0 2", "api CloakAPI.equipCloak Alex Superhero", "api MorphAPI.disguise Alex COW", "quit Alex");
			List<String> out = server.run("join Alex", "tick 20");
			assertTrue(printed(out, "Alex is disguised as COW") && printed(out, "HEART particles") && printed(out, "FLAME particles"));
			assertEquals(Material.BANNER, server.player("Alex").getInventory().getHelmet().getType());
		}
	}

	@Test
	void menuItemsBecomeSpawnEggsAndPotions() throws Exception {
		// Written into pets.yml before the server starts, so the pets menu reads these numeric ids
		// with data values.
		TestServer.configure(dir, "pets.yml", "Pets.Zombie.Types.RedLittleHelper.Material", "383:54", "Pets.Zombie.Types.GreenLittleHelper.Material", "373:8197");
		try (TestServer server = new TestServer(dir)) {
			// createItem must turn a numeric id and data value into the modern item type the
			// assertions spell out: a pig spawn egg and a STRENGTH II splash potion.
			List<String> out = server.run("api MainAPI.createItem Egg 383 90", "api MainAPI.createItem Pot 438 8233");
			assertTrue(printed(out, "MONSTER_EGG name=\"Egg\" spawns=PIG"));
			assertTrue(printed(out, "SPLASH_POTION name=\"Pot\" potion=STRENGTH II"));
			// The same conversion must hold for the items in the pet menu's configuration, read
			// back with show alongside their configured name and lore.
			out = server.run("join Steve", "op Steve", "hold Steve 4", "use Steve", "click Steve 16", "click Steve 16", "show Steve");
			assertTrue(printed(out, "MONSTER_EGG name=\"&cRed Little Helper\" lore=[&7Your own zombie pet.] spawns=ZOMBIE"));
			assertTrue(printed(out, "POTION name=\"&aGreen Little Helper\" lore=[&7Your own zombie pet.] potion=INSTANT_HEAL"));
		}
	}
}
