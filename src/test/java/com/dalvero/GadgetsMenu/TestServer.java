package com.dalvero.GadgetsMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** Starts the stand-in server in-process with the built plug-in, as the README's start command does. */
final class TestServer implements AutoCloseable {
	final File dir;
	final CraftServer server;
	final Plugin plugin;

	private TestServer(File dir, String version, String[] outsidePlugins) throws Exception {
		this.dir = dir;
		server = new CraftServer(dir, version, new PrintStream(new ByteArrayOutputStream()));
		server.loadOutsidePlugins(Arrays.asList(outsidePlugins));
		plugin = server.loadPlugin(new File("target/classes"));
		server.enablePlugins();
	}

	/** A 1.12.2 server with the stand-ins of these outside plug-ins. */
	TestServer(File dir, String... outsidePlugins) throws Exception {
		this(dir, "1.12.2", outsidePlugins);
	}

	/** A server that reports another Minecraft version. */
	static TestServer onVersion(File dir, String version) throws Exception {
		return new TestServer(dir, version, new String[0]);
	}

	/**
	 * Sets values in a file of the plug-in's data folder before the server starts (the plug-in
	 * fills in the other defaults), as an admin edits it: path, value, path, value...
	 */
	static void configure(File dir, String file, Object... pathsAndValues) {
		File target = new File(dir, "plugins/GadgetsMenu/" + file);
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(target);
		for (int i = 0; i < pathsAndValues.length; i += 2)
			yaml.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
		try {
			yaml.save(target);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Runs console lines; returns what they printed. */
	List<String> run(String... lines) {
		int before = server.getPrinted().size();
		for (String line : lines)
			server.console(line);
		List<String> printed = server.getPrinted();
		return printed.subList(before, printed.size());
	}

	/** The online player with this name, as the stand-in server holds it. */
	Player player(String name) {
		return server.getPlayer(name);
	}

	/** Whether any printed line contains the text. */
	static boolean printed(List<String> lines, String text) {
		return lines.stream().anyMatch(line -> line.contains(text));
	}

	File file(String name) {
		return new File(dir, "plugins/GadgetsMenu/" + name);
	}

	String read(String name) throws IOException {
		return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
	}

	@Override
	public void close() {
		server.shutdown();
	}
}
