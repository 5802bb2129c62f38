/*
 * Starts the plug-in on a TestServer and checks its start-up and shut-down. It checks the default
 * files written to the data folder, which outside plug-ins get hooked, and that an admin's config
 * edit survives a restart. It also checks that on an unsupported Minecraft version a joining
 * player only gets a notice.
 */
package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File dir;

	@Test
	void enablesWritesDefaultsKeepsChangesAndStops() throws Exception {
		try (TestServer server = new TestServer(dir, "PlaceholderAPI")) {
			assertTrue(server.plugin.isEnabled());
			assertTrue(server.read("config.yml").contains("Storage: file"));
			assertTrue(server.read("messages.yml").contains("Not-Allowed-From-Console: '&cYou cannot use this command from console!'"));
			assertTrue(server.read("messages.yml").contains("Supported-Versions:"));
			assertTrue(server.file("mysteryvaults.yml").exists() && server.file("pets.yml").exists());
			// HookPlugins is loaded through the plug-in's own class loader and called by
			// reflection. PLACEHOLDER_API counts as hooked because its plug-in was loaded, while
			// VAULT was not loaded and is not hooked.
			Class<?> hooks = server.plugin.getClass().getClassLoader().loadClass("com.dalvero.GadgetsMenu.utils.unnamed.HookPluginManager$HookPlugins");
			assertEquals(true, hooks.getMethod("isHooked").invoke(hooks.getMethod("valueOf", String.class).invoke(null, "PLACEHOLDER_API")));
			assertEquals(false, hooks.getMethod("isHooked").invoke(hooks.getMethod("valueOf", String.class).invoke(null, "VAULT")));
			server.run("stop");
			assertFalse(server.plugin.isEnabled());
		}
		File config = new File(dir, "plugins/GadgetsMenu/config.yml");
		// Editing config.yml between the two runs shows that a restart keeps the admin's Storage
		// value rather than writing the default back.
		String changed = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).replace("Storage: file", "Storage: vault");
		Files.write(config.toPath(), changed.getBytes(StandardCharsets.UTF_8));
		try (TestServer server = new TestServer(dir)) {
			assertTrue(server.read("config.yml").contains("Storage: vault"));
		}
	}

	@Test
	void unsupportedVersionOnlyTellsJoiningPlayers() throws Exception {
		try (TestServer server = TestServer.onVersion(dir, "1.7.10")) {
			List<String> out = server.run("join Steve", "hold Steve 4", "use Steve", "show Steve");
			assertTrue(out.contains("Steve <- &3GadgetsMenu &6» &cGadgetsMenu supports Minecraft 1.8 to 1.12 only."));
			// On 1.7.10, using the item in slot 4 opens nothing, and show prints no inventory
			// line.
			assertFalse(printed(out, "opens") || printed(out, "inventory 4:"));
		}
	}
}
