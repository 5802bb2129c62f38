/* Stand-in for Mojang's authlib (not served by a registry): a player profile with its properties. */
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {
	private final UUID id;
	private final String name;
	private final PropertyMap properties = new PropertyMap();

	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public PropertyMap getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return "GameProfile{id=" + id + ",name=" + name + ",properties=" + properties + "}";
	}
}
