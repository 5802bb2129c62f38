/*
 * Declares an armor-stand field and a vault field; the constructor takes a vault but leaves both
 * fields null.
 */
package com.dalvero.GadgetsMenu.utils.mysteryvault.animations;

import com.dalvero.GadgetsMenu.utils.mysteryvault.MysteryVault;

import org.bukkit.entity.ArmorStand;

public class OLDMysteryVaultAnimation {

    private ArmorStand smallMysteryBox;

    private MysteryVault mysteryVault;

    public OLDMysteryVaultAnimation(MysteryVault mysteryVault) {

    }

}
