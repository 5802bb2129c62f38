package com.dalvero.GadgetsMenu.utils;

import com.dalvero.GadgetsMenu.nms.interfaces.entity.NMSArmorStand;

import org.bukkit.entity.Player;

public class Holograms {

	private boolean visibleByDefault = false;

	public Holograms(NMSArmorStand armorStand) {
	}

	public void showTo(Player player) {
	}

	public void hideTo(Player player) {
	}

}
