/*
 * Links this plugin's Mystery Dust balance to TokenShop's TEconomyHook so that shop can read and
 * change it. Each balance is stored as an integer under the "Mystery Dust" key of the player's
 * data file, found by UUID. Reads return that stored value directly. Add and remove start from the
 * balance that GadgetsMenu's own player manager reports, apply the change and write the result
 * back as an int. If a write throws NullPointerException, the same write is scheduled once more on
 * an asynchronous task.
 */
package com.dalvero.GadgetsMenu;

import com.dalvero.GadgetsMenu.configuration.FileManager;
import com.dalvero.TokenShop.economy.TEconomyHook;
import com.dalvero.TokenShop.player.PlayerManager;

import org.bukkit.Bukkit;

public class MysteryDustEconomyHook extends TEconomyHook {

    public MysteryDustEconomyHook() {
        // Registers with the GadgetsMenu instance as the owning plugin and "Mystery Dust" as the
        // identifier.
        super(GadgetsMenu.getInstance(), "Mystery Dust");
    }

    @Override
    public double getTokens(PlayerManager playerManager) {
        return FileManager.getPlayerDataFile(playerManager.getUUID()).getInt("Mystery Dust");
    }

    @Override
    public void addTokens(PlayerManager playerManager, double tokens) {
        try {
            // The int cast drops any fraction, so a balance of 10 plus 2.7 tokens stores 12.
            FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) (GadgetsMenu.getPlayerManager(playerManager.getPlayer()).getMysteryDust() + tokens));
        } catch (NullPointerException e) {
            Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), () -> FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) (GadgetsMenu.getPlayerManager(playerManager.getPlayer()).getMysteryDust() + tokens)));
        }
    }

    @Override
    public void removeTokens(PlayerManager playerManager, double tokens) {
        try {
            FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) (GadgetsMenu.getPlayerManager(playerManager.getPlayer()).getMysteryDust() - tokens));
        } catch (NullPointerException e) {
            Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), () -> FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) (GadgetsMenu.getPlayerManager(playerManager.getPlayer()).getMysteryDust() - tokens)));
        }
    }

    @Override
    public void setTokens(PlayerManager playerManager, double tokens) {
        try {
            FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) tokens);
        } catch (NullPointerException e) {
            Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), () -> FileManager.getPlayerDataFile(playerManager.getUUID()).set("Mystery Dust", (int) tokens));
        }
    }

    @Override
    public double syncTokens(PlayerManager playerManager) {
        // Returns the same stored value as getTokens and does not refresh anything first.
        return FileManager.getPlayerDataFile(playerManager.getUUID()).getInt("Mystery Dust");
    }
}
