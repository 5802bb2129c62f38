/*
 * Starts the stand-in Minecraft server (see org/bukkit/craftbukkit/v1_12_R1/CraftServer.java) with a
 * plug-in jar, and feeds it console lines from standard input.
 *   --dir <folder>         where plugins/<name>/ data is kept (default: the current folder)
 *   --plugin <jar>         the plug-in to load (default: plugin/target/GadgetsMenu.jar)
 *   --version <version>    the Minecraft version to report (default: 1.12.2)
 *   --plugins <A,B,...>    stand-ins of outside plug-ins to load first
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws Exception {
		File dir = new File(".");
		File jar = new File("plugin/target/GadgetsMenu.jar");
		String version = "1.12.2";
		List<String> plugins = new ArrayList<>();
		for (int i = 0; i + 1 < args.length; i += 2) {
			switch (args[i]) {
			case "--dir":
				dir = new File(args[i + 1]);
				break;
			case "--plugin":
				jar = new File(args[i + 1]);
				break;
			case "--version":
				version = args[i + 1];
				break;
			case "--plugins":
				plugins.addAll(Arrays.asList(args[i + 1].split(",")));
				break;
			default:
				throw new IllegalArgumentException("Unknown option " + args[i]);
			}
		}
		CraftServer server = new CraftServer(dir, version, System.out);
		server.loadOutsidePlugins(plugins);
		server.loadPlugin(jar);
		server.enablePlugins();
		server.print("Server started (Minecraft " + version + ")");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.console(line)) {
			// each line is run by console()
		}
		server.shutdown();
	}
}
