/*
 * Static wrapper around CoinsAPI: each method passes the player name and amount unchanged to the
 * CoinsAPI static method of the same name and returns that method's result, if it has one.
 */
package com.dalvero.GadgetsMenu.hook;

import de.NeonnBukkit.CoinsAPI.API.CoinsAPI;

public class CoinsAPINB {

    public static int getCoins(String player) {
        return CoinsAPI.getCoins(player);
    }

    public static void addCoins(String player, int coins) {
        CoinsAPI.addCoins(player, coins);
    }

    public static void setCoins(String player, int coins) {
        CoinsAPI.setCoins(player, coins);
    }

    public static void removeCoins(String player, int coins) {
        CoinsAPI.removeCoins(player, coins);
    }

}
