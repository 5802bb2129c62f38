/*
 * Checks through TestServer commands that entities and blocks carrying "GadgetsMenu" metadata, and
 * disguised players, take no harm. An unmarked cow and the unmarked blocks around the marked ones
 * serve as controls.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** EntityListeners keeps the plug-in's entities and blocks, and morphed players, from harm. */
class EntityProtectionTest {

	@TempDir
	File dir;

	@Test
	void petsAndMorphedPlayersTakeNoDamage() throws Exception {
		try (TestServer server = new TestServer(dir, "LibsDisguises")) {
			// Alex's pet cow carries the metadata and the summoned cow does not; find tells them
			// apart by that alone.
			server.run("join Steve", "join Alex", "api PetAPI.equipPet Alex &bRex COW", "summon world 3 64 0 COW");
			LivingEntity pet = (LivingEntity) find(server.player("Alex").getWorld(), EntityType.COW, true);
			LivingEntity cow = (LivingEntity) find(server.player("Alex").getWorld(), EntityType.COW, false);
			// Hitting, interacting with and igniting the pet, then 40 ticks of possible burning,
			// leave it at 20 health and 0 fire ticks. The same hit takes the plain cow from 20 to
			// 16, which shows the hit command really deals damage.
			List<String> printed = server.run("hit Steve " + pet.getEntityId(), "interact Steve " + pet.getEntityId(), "ignite " + pet.getEntityId(), "tick 40",
					"hit Steve " + cow.getEntityId());
			assertEquals(20, pet.getHealth());
			assertTrue(printed(printed, "interaction with entity " + pet.getEntityId() + " cancelled"));
			assertEquals(0, pet.getFireTicks());
			assertEquals(16, cow.getHealth());

			Player steve = server.player("Steve");
			// Once Steve is disguised as a cow, neither a player's hit nor 5 fall damage lowers
			// his 20 health.
			server.run("api MorphAPI.disguise Steve COW", "hit Alex " + steve.getEntityId(), "damage " + steve.getEntityId() + " FALL 5");
			assertEquals(20, steve.getHealth());
		}
	}

	@Test
	void blocksOfThePluginCannotBeBrokenPlacedIntoOrBlownUp() throws Exception {
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "setblock world 1 64 0 STONE", "setblock world 0 63 0 GRASS");
			World world = server.player("Steve").getWorld();
			// Both the stone and the air above it are marked, so breaking the stone and placing
			// dirt in that air must both fail.
			world.getBlockAt(1, 64, 0).setMetadata("GadgetsMenu", new FixedMetadataValue(server.plugin, true));
			world.getBlockAt(1, 65, 0).setMetadata("GadgetsMenu", new FixedMetadataValue(server.plugin, true));
			server.run("break Steve 1 64 0", "place Steve 1 65 0 DIRT", "api PetAPI.equipPet Steve &aBoom CREEPER");
			// The creeper pet's explosion must leave the unmarked grass at y 63. After the snowman
			// pet spawns and a tick passes, the block above that grass must still be air.
			server.run("explode " + find(world, EntityType.CREEPER, true).getEntityId(), "api PetAPI.equipPet Steve &fFrosty SNOWMAN", "tick");
			assertEquals(Material.STONE, world.getBlockAt(1, 64, 0).getType());
			assertEquals(Material.AIR, world.getBlockAt(1, 65, 0).getType());
			assertEquals(Material.GRASS, world.getBlockAt(0, 63, 0).getType());
			assertEquals(Material.AIR, world.getBlockAt(0, 64, 0).getType());
		}
	}

	/**
	 * Returns the first entity of the type whose metadata presence matches cosmetic; Optional.get
	 * throws when there is none, which fails the test.
	 */
	private static Entity find(World world, EntityType type, boolean cosmetic) {
		return world.getEntities().stream().filter(e -> e.getType() == type && e.hasMetadata("GadgetsMenu") == cosmetic).findFirst().get();
	}
}
