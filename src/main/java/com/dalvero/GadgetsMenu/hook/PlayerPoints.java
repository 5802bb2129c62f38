/*
 * Finds the PlayerPoints plugin through Bukkit and keeps it in a static field. The static look,
 * give, set and take methods then pass UUID-keyed point operations to that plugin's API.
 */
package com.dalvero.GadgetsMenu.hook;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PlayerPoints {

    public static org.black_ixx.playerpoints.PlayerPoints playerPoints;

    /**
     * Call this and get true before using any other method here, because they all read
     * playerPoints. A missing plugin casts to null and this returns false.
     */
    public static boolean hookPlayerPoints() {
        Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("PlayerPoints");
        playerPoints = org.black_ixx.playerpoints.PlayerPoints.class.cast(plugin);
        if (playerPoints != null) {
            return true;
        }
        return false;
    }

    public static int look(UUID uuid) {
        return playerPoints.getAPI().look(uuid);
    }

    public static boolean give(UUID uuid, int amount) {
        return playerPoints.getAPI().give(uuid, amount);
    }

    public static boolean set(UUID uuid, int amount) {
        return playerPoints.getAPI().set(uuid, amount);
    }

    public static boolean take(UUID uuid, int amount) {
        return playerPoints.getAPI().take(uuid, amount);
    }

}
