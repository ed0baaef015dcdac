// Stand-in for Brigadier's string argument type.
package com.mojang.brigadier.arguments;

public class StringArgumentType {
	public static StringArgumentType string() {
		return new StringArgumentType();
	}
}
