/* Stand-in for Mojang's authlib (see com/mojang/authlib/GameProfile.java): properties by name, several per name. */
package com.mojang.authlib.properties;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyMap {
	private final Map<String, List<Property>> map = new LinkedHashMap<>();

	public boolean put(String key, Property value) {
		return map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
