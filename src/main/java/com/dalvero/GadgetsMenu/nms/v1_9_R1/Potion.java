package com.dalvero.GadgetsMenu.nms.v1_9_R1;

/**
 * The potion of this version, built as on 1.12.
 */
public class Potion extends com.dalvero.GadgetsMenu.nms.v1_12_R1.Potion {

	public Potion(PotionType type, boolean strong, boolean extended, boolean linger, boolean splash) {
		super(type, strong, extended, linger, splash);
	}
}
