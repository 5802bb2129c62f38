/* Stand-in for the LibsDisguises plug-in (see README): present when named with --plugins. */
package me.libraryaddict.disguise;

import org.bukkit.plugin.java.JavaPlugin;

public class LibsDisguises extends JavaPlugin {
}
