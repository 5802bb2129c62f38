/*
 * Static pass-through to the external CoinsAPI class of the same name, forwarding a player's UUID
 * string and coin amount unchanged so callers reach balances through one local class.
 */
package com.dalvero.GadgetsMenu.hook;

public class CoinsAPI {

    public static int getCoins(String uuid){
        return de.NeonnBukkit.CoinsAPI.CoinsAPI.getCoins(uuid);
    }

    public static void addCoins(String uuid, int coins){
        de.NeonnBukkit.CoinsAPI.CoinsAPI.addCoins(uuid, coins);
    }

    public static void setCoins(String uuid, int coins){
        de.NeonnBukkit.CoinsAPI.CoinsAPI.setCoins(uuid, coins);
    }

    public static void removeCoins(String uuid, int coins){
        de.NeonnBukkit.CoinsAPI.CoinsAPI.removeCoins(uuid, coins);
    }

}
