// Stand-in for Minecraft's compound tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Set;

public class CompoundTag extends HashMap<String, Object> {
	public Set<String> getAllKeys() {
		return keySet();
	}

	public CompoundTag getCompound(String name) {
		return get(name) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public String getString(String name) {
		return get(name) instanceof String value ? value : "";
	}

	public long getLong(String name) {
		// Only a stored Long counts here, while Minecraft converts any numeric tag.
		return get(name) instanceof Long value ? value : 0;
	}

	public void putString(String name, String value) {
		put(name, value);
	}

	public void putLong(String name, long value) {
		put(name, value);
	}
}
