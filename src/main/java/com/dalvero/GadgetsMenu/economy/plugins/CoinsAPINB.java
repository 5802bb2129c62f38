/*
 * Implements GEconomy with a balance that is always zero; the add, set and remove calls take an
 * amount and change nothing.
 */
package com.dalvero.GadgetsMenu.economy.plugins;

import com.dalvero.GadgetsMenu.economy.GEconomy;

public class CoinsAPINB implements GEconomy {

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
