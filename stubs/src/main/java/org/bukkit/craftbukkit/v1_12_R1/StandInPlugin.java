/* Stand-in for an outside plug-in whose API the plug-in does not call: present and enabled, nothing more. */
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.plugin.java.JavaPlugin;

public class StandInPlugin extends JavaPlugin {
}
