package com.dalvero.GadgetsMenu.utils;

import org.bukkit.Material;

/**
 * A material written as "id:data", such as "399:0"; a value without ':' has data 0.
 */
public class GMaterial {

	private int materialId;
	private int data;

	public GMaterial(String material) {
		String[] parts = material.split("\\:");
		this.materialId = Integer.parseInt(parts[0].trim());
		this.data = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
	}

	public Material getMaterial() {
		return Material.getMaterial(materialId);
	}

	public int getMaterialId() {
		return materialId;
	}

	public int getData() {
		return data;
	}
}
