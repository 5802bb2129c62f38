/*
 * Checks that Mystery Dust lives in whichever backend config.yml's Purchase System.Storage names,
 * and that TokenShop can read and change it. Each test first writes config.yml into the temporary
 * server folder and then starts a TestServer with the named outside plug-ins loaded. It drives the
 * server with console lines, then inspects the printed output and the player's data file.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Mystery Dust kept where Purchase System.Storage says, and TokenShop's "Mystery Dust" economy. */
class MysteryDustStorageTest {

	@TempDir
	File dir;

	/**
	 * Writes a config.yml holding only the Storage and Starter Mystery Dust keys before the server
	 * starts. mkdirs is needed because plugins/GadgetsMenu does not exist yet in a fresh temp dir.
	 */
	private void config(String storage, int starter) throws IOException {
		File config = new File(dir, "plugins/GadgetsMenu/config.yml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), ("Purchase System:\n  Storage: " + storage + "\n  Starter Mystery Dust: " + starter + "\n").getBytes(StandardCharsets.UTF_8));
	}

	/* The starter dust less a 100-dust hat bought leaves 50, in the storage's own balance. */
	@ParameterizedTest
	@CsvSource({"file, Vault: Steve has 0.0", "vault, Vault: Steve has 50.0", "playerpoints, PlayerPoints: Steve has 50", "coinsapi, CoinsAPINB: Steve has 50"})
	void earnedAndSpentDustIsKeptInTheStorage(String storage, String balance) throws Exception {
		config(storage, 150);
		// All three economy plug-ins are loaded in every case, so only the Storage value decides
		// where the dust goes. With file storage the Vault balance stays 0.0.
		try (TestServer server = new TestServer(dir, "PlayerPoints", "CoinsAPINB", "Vault")) {
			server.run("join Steve");
			Player steve = server.player("Steve");
			// These steps open the menu from the item held in slot 4 and buy the hat, so 150
			// starter dust minus 100 leaves the 50 checked below.
			server.run("hold Steve 4", "use Steve", "click Steve 10", "click Steve 9", "click Steve 11");
			List<String> out = server.run("balance Steve", "use Steve", "click Steve 10", "show Steve");
			assertTrue(out.contains(balance));
			assertTrue(printed(out, "top 49: TRAPPED_CHEST name=\"&aGadgetsMenu\" lore=[&7Mystery Dust: &b50,"));
			// Only file storage is expected to write the dust into the player's data file; for the
			// other storages the assertion expects it to be absent.
			assertEquals(storage.equals("file"), server.read("data/" + steve.getUniqueId() + ".yml").contains("Mystery Dust: 50"));
		}
	}

	@Test
	void tokenShopReadsAndChangesMysteryDust() throws Exception {
		// File storage with 10 starter dust, so the first get prints 10.0.
		config("file", 10);
		try (TestServer server = new TestServer(dir, "TokenShop")) {
			// Adding 2.9 to 10 prints 12.0, not 12.9, so the dust is expected to drop the
			// fraction; 12 - 5 gives 7.0, and set then replaces it with 42.
			List<String> out = server.run("join Steve", "tokens Steve Mystery Dust get", "tokens Steve Mystery Dust add 2.9", "tokens Steve Mystery Dust remove 5",
					"tokens Steve Mystery Dust set 42");
			assertTrue(out.containsAll(Arrays.asList("TokenShop: Steve has 10.0 Mystery Dust", "TokenShop: Steve has 12.0 Mystery Dust",
					"TokenShop: Steve has 7.0 Mystery Dust", "TokenShop: Steve has 42.0 Mystery Dust")));
			// The UUID is read while Steve is still online, because stop shuts the server down
			// before the data file is checked for the saved 42.
			String uuid = server.player("Steve").getUniqueId().toString();
			server.run("stop");
			assertTrue(server.read("data/" + uuid + ".yml").contains("Mystery Dust: 42"));
		}
	}
}
