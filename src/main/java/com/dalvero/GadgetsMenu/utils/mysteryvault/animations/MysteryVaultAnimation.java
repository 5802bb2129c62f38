/*
 * Declares a class with fields for a MysteryVault and an ArmorStand, constructed from a
 * MysteryVault argument.
 */
package com.dalvero.GadgetsMenu.utils.mysteryvault.animations;

import com.dalvero.GadgetsMenu.utils.mysteryvault.MysteryVault;

import org.bukkit.entity.ArmorStand;

public class MysteryVaultAnimation {
    private MysteryVault mysteryVault;
    private ArmorStand smallMysteryBox;

    public MysteryVaultAnimation(MysteryVault mysteryVault){

    }
}
