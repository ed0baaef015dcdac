// Stand-in for Minecraft's game rules; each reads its default.
package net.minecraft.world.level;

public class GameRules {
	public enum Category {
		PLAYER
	}

	public record Key<T>(String name, Category category, T defaultValue) {
	}

	public record IntegerValue(int value) {
		public static IntegerValue create(int value) {
			return new IntegerValue(value);
		}
	}

	public static <T> Key<T> register(String name, Category category, T defaultValue) {
		return new Key<>(name, category, defaultValue);
	}

	public int getInt(Key<IntegerValue> key) {
		// This always gives the registered default, while Minecraft returns the rule's current
		// value.
		return key.defaultValue().value();
	}
}
