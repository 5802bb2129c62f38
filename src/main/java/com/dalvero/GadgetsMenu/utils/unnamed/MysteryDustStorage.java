/*
 * Names the storage choices for mystery dust, each paired with a display name, e.g. MYSQL gives
 * MySQL.
 */
package com.dalvero.GadgetsMenu.utils.unnamed;

public enum MysteryDustStorage {
    FILE("File"),
    COINSAPI("CoinsAPI"),
    MYSQL("MySQL"),
    PLAYERPOINTS("PlayerPoints"),
    VAULT("Vault");

    private String name;

    MysteryDustStorage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
