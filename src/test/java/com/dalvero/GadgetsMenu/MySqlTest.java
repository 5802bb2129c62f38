package com.dalvero.GadgetsMenu;

import static com.dalvero.GadgetsMenu.TestServer.printed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Player data and the mysql Mystery Dust storage in the machine's MariaDB. */
class MySqlTest {

	/**
	 * The offline-mode id Bukkit gives a player named Steve; it keys both his data file and his
	 * table row.
	 */
	private static final String STEVE = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)).toString();

	@TempDir
	File dir;

	/**
	 * With database true, the data YAML goes into the data column; with storage mysql, Mystery
	 * Dust goes into mystery_dust.
	 */
	private void config(boolean database, String storage, String password) {
		TestServer.configure(dir, "config.yml", "Player-Data.Database", database, "Player-Data.MySQL.hostname", "127.0.0.1", "Player-Data.MySQL.database", "test",
				"Player-Data.MySQL.password", password, "Purchase System.Storage", storage, "Purchase System.Starter Mystery Dust", 120);
	}

	/** Steve's row: data, then mystery_dust. */
	private static String[] row() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/test", "root", "");
				PreparedStatement statement = connection.prepareStatement("SELECT data, mystery_dust FROM gadgetsmenu_players WHERE uuid = ?")) {
			statement.setString(1, STEVE);
			ResultSet rows = statement.executeQuery();
			// Returns null when Steve has no row; mystery_dust is read as text so it compares with
			// a string.
			return rows.next() ? new String[] {rows.getString(1), rows.getString(2)} : null;
		}
	}

	/**
	 * Deletes Steve's row after each test, because the table outlives the temporary directory.
	 */
	@AfterEach
	void removeRow() throws Exception {
		try (Connection connection = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/test", "root", "");
				PreparedStatement statement = connection.prepareStatement("DELETE FROM gadgetsmenu_players WHERE uuid = ?")) {
			statement.setString(1, STEVE);
			statement.executeUpdate();
		}
	}

	@Test
	void playerDataIsKeptInTheTableAndComesBackAfterARestart() throws Exception {
		config(true, "file", "");
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "pex user Steve add gadgetsmenu.gadgets.paintball", "hold Steve 4", "use Steve", "click Steve 14", "click Steve 10", "click Steve 9",
					"/gmysteryboxes give Steve 2 3", "quit Steve");
		}
		// The YAML in the data column must hold the starter 120 dust and the selected Paintball
		// gadget.
		String data = row()[0];
		assertTrue(data.contains("Mystery Dust: 120") && data.contains("Gadget: Paintball"), data);
		// While the table is in use, no data file is written.
		assertFalse(new File(dir, "plugins/GadgetsMenu/data/" + STEVE + ".yml").exists());
		// The second server start must rebuild dust, boxes and the gadget from the table alone.
		try (TestServer server = new TestServer(dir)) {
			List<String> out = server.run("join Steve", "show Steve");
			assertTrue(printed(out, "lore=[&7Mystery Dust: &b120, &7Mystery Boxes: &b2,"));
			assertTrue(printed(out, "inventory 5: DIAMOND_HOE name=\"&aPaintball Gun\""));
		}
	}

	@Test
	void mysqlStorageKeepsMysteryDustInTheTable() throws Exception {
		config(false, "mysql", "");
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "hold Steve 4", "use Steve", "click Steve 10", "click Steve 9", "click Steve 11");
			assertTrue(server.player("Steve").hasPermission("gadgetsmenu.hats.star"));
			// The 120 starter dust minus the star's 100 leaves 20 in the column, and the data file
			// holds no Mystery Dust key.
			assertEquals("20", row()[1]);
			assertFalse(server.read("data/" + STEVE + ".yml").contains("Mystery Dust"));
		}
	}

	@Test
	void withoutAConnectionTheConsoleIsToldAndDataStaysInTheFile() throws Exception {
		// The wrong password makes the connection fail. A handler on the root logger collects
		// warnings so the console message can be checked, and the finally block removes it again.
		config(true, "mysql", "wrong");
		List<String> warnings = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				warnings.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		};
		Logger.getLogger("").addHandler(handler);
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "quit Steve");
			assertTrue(printed(warnings, "Could not connect to MySQL"));
			// Without a connection the player data stays in the file, starter 120 dust included.
			assertTrue(server.read("data/" + STEVE + ".yml").contains("Mystery Dust: 120"));
		} finally {
			Logger.getLogger("").removeHandler(handler);
		}
	}
}
