/*
 * Subclasses GEconomyHook and passes the owning plugin and identifier unchanged to the parent
 * constructor. Its balance query always returns zero, and its add, set and remove overrides have
 * empty bodies.
 */
package com.dalvero.GadgetsMenu.economy.plugins;

import com.dalvero.GadgetsMenu.economy.GEconomyHook;

import org.bukkit.plugin.Plugin;

public class MysteryDust extends GEconomyHook {

    public MysteryDust(Plugin plugin, String identifier) {
        super(plugin, identifier);
    }

    @Override
    public int getMysteryDust() {
        return 0;
    }

    @Override
    public void addMysteryDust(int coins) {
    }

    @Override
    public void setMysteryDust(int coins) {
    }

    @Override
    public void removeMysteryDust(int coins) {
    }
}
