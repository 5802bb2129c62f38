package com.dalvero.GadgetsMenu.utils.mysql;

import com.dalvero.GadgetsMenu.GadgetsMenu;
import com.dalvero.GadgetsMenu.configuration.FileManager;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

/**
 * The connection to the database of the Player-Data.MySQL settings and its table of player data:
 * a row for each player, with what the player data file holds as YAML text and the Mystery Dust
 * that the mysql storage keeps.
 */
public class MySQLManager {

	private static Connection connection;

	/*
	 * Connects and creates the table when absent; the console is told when it cannot connect.
	 */
	public static void connect() {
		FileManager config = FileManager.getConfigFile();
		String url = "jdbc:mysql://" + config.getString("Player-Data.MySQL.hostname") + ":" + config.getString("Player-Data.MySQL.port") + "/" + config.getString("Player-Data.MySQL.database") + "?permitMysqlScheme";
		try {
			connection = DriverManager.getConnection(url, config.getString("Player-Data.MySQL.username"), config.getString("Player-Data.MySQL.password"));
		} catch (SQLException e) {
			GadgetsMenu.getInstance().getLogger().warning("Could not connect to MySQL, player data stays in the files: " + e.getMessage());
			return;
		}
		update("CREATE TABLE IF NOT EXISTS gadgetsmenu_players (uuid CHAR(36) NOT NULL PRIMARY KEY, data TEXT, mystery_dust INT NOT NULL DEFAULT 0)");
	}

	public static boolean isConnected() {
		return connection != null;
	}

	public static void close() {
		if (connection == null)
			return;
		try {
			connection.close();
		} catch (SQLException e) {
			GadgetsMenu.getInstance().getLogger().warning("Could not close the MySQL connection: " + e.getMessage());
		}
		connection = null;
	}

	/*
	 * @return what the handler makes of the rows, or null when the query fails.
	 */
	public static <T> T query(String sql, ResultSetHandler<T> handler, Object... values) {
		try (PreparedStatement statement = prepare(sql, values)) {
			return handler.handle(statement.executeQuery());
		} catch (SQLException e) {
			GadgetsMenu.getInstance().getLogger().warning("MySQL query failed: " + e.getMessage());
			return null;
		}
	}

	public static void update(String sql, Object... values) {
		try (PreparedStatement statement = prepare(sql, values)) {
			statement.executeUpdate();
		} catch (SQLException e) {
			GadgetsMenu.getInstance().getLogger().warning("MySQL update failed: " + e.getMessage());
		}
	}

	private static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			statement.setObject(i + 1, values[i]);
		return statement;
	}

	/*
	 * @return the player's data as YAML text, empty for a player without it.
	 */
	public static String getPlayerData(UUID uuid) {
		String data = query("SELECT data FROM gadgetsmenu_players WHERE uuid = ?", rows -> rows.next() ? rows.getString(1) : null, uuid.toString());
		return data == null ? "" : data;
	}

	public static void setPlayerData(UUID uuid, String data) {
		update("INSERT INTO gadgetsmenu_players (uuid, data) VALUES (?, ?) ON DUPLICATE KEY UPDATE data = VALUES(data)", uuid.toString(), data);
	}

	public static int getMysteryDust(UUID uuid) {
		Integer dust = query("SELECT mystery_dust FROM gadgetsmenu_players WHERE uuid = ?", rows -> rows.next() ? rows.getInt(1) : 0, uuid.toString());
		return dust == null ? 0 : dust;
	}

	public static void setMysteryDust(UUID uuid, int amount) {
		update("INSERT INTO gadgetsmenu_players (uuid, mystery_dust) VALUES (?, ?) ON DUPLICATE KEY UPDATE mystery_dust = VALUES(mystery_dust)", uuid.toString(), amount);
	}
}
