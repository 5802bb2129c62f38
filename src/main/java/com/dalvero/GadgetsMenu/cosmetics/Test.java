/*
 * Holds a permission string passed at construction and returns it unchanged.
 */
package com.dalvero.GadgetsMenu.cosmetics;

public class Test {

	private String permission;

	public Test(String permission) {
		this.permission = permission;
	}

	public String getPermission() {
		return permission;
	}
}
