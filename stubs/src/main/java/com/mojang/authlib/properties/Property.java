/* Stand-in for Mojang's authlib (see com/mojang/authlib/GameProfile.java): a named profile value. */
package com.mojang.authlib.properties;

public class Property {
	private final String name;
	private final String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
