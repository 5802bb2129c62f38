/*
 * Uses a WorldGuard plug-in loaded into TestServer to check the gm-* region flags. Regions and
 * flags are set with console lines, Steve equips a cow pet and a Crown hat through the API, and
 * teleports move him in and out of regions. The pet is found as a cow in Steve's world.
 */
package com.dalvero.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The gm-* flags registered with WorldGuard: entering a region that denies one takes it off. */
class WorldGuardFlagsTest {

	@TempDir
	File dir;

	/**
	 * Takes the first cow in the player's world as the pet; get throws if there is none.
	 */
	private static Entity pet(Player player) {
		return player.getWorld().getEntities().stream().filter(e -> e.getType() == EntityType.COW).findFirst().get();
	}

	@Test
	void deniedCosmeticsComeOffOnEntering() throws Exception {
		try (TestServer server = new TestServer(dir, "WorldGuard")) {
			// open allows cosmetics, nopets denies only the pet, and bare denies all cosmetics.
			// The three teleports used below land inside open, nopets and bare in that order.
			server.run("join Steve", "region world open -50 0 50 -30 255 70", "flag open gm-cosmetics allow", "region world nopets 20 0 -10 40 255 10",
					"flag nopets gm-pet deny", "region world bare 50 0 50 70 255 70", "flag bare gm-cosmetics deny",
					"api PetAPI.equipPet Steve &bRex COW", "api HatAPI.equipHat Steve Crown", "tp Steve world -40 64 60");
			Player steve = server.player("Steve");
			Entity pet = pet(steve);
			assertFalse(pet.isDead());
			server.run("tp Steve world 30 64 0");
			assertTrue(pet.isDead());
			// Denying gm-pet removes only the pet, and the hat stays on until gm-cosmetics is
			// denied in bare.
			assertNotNull(steve.getInventory().getHelmet());
			server.run("api PetAPI.equipPet Steve &bRex COW");
			pet = pet(steve);
			server.run("tp Steve world 60 64 60");
			assertTrue(pet.isDead());
			assertNull(steve.getInventory().getHelmet());
		}
	}

	@Test
	void keepingNeedsWorldGuardBypassAndTheCosmeticsOne() throws Exception {
		try (TestServer server = new TestServer(dir, "WorldGuard")) {
			// The GadgetsMenu pet bypass alone does not keep the pet; WorldGuard's bypass for this
			// world is needed too. Steve returns to 0 64 0, outside nopets, before the pet is
			// equipped again.
			server.run("join Steve", "region world nopets 20 0 -10 40 255 10", "flag nopets gm-pet deny", "pex user Steve add gadgetsmenu.bypass.region.pet",
					"api PetAPI.equipPet Steve &bRex COW");
			Player steve = server.player("Steve");
			Entity pet = pet(steve);
			server.run("tp Steve world 30 64 0");
			assertTrue(pet.isDead());
			server.run("pex user Steve add worldguard.region.bypass.world", "tp Steve world 0 64 0", "api PetAPI.equipPet Steve &bRex COW");
			pet = pet(steve);
			server.run("tp Steve world 30 64 0");
			assertFalse(pet.isDead());
		}
	}
}
