// Stand-in for Minecraft's command node factory.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
	public static ArgumentBuilder<CommandSourceStack> literal(String name) {
		return new ArgumentBuilder<>(name, null);
	}

	public static ArgumentBuilder<CommandSourceStack> argument(String name, StringArgumentType type) {
		return new ArgumentBuilder<>(name, type);
	}
}
