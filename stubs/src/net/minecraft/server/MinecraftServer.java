// Stand-in for Minecraft's server.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public record MinecraftServer(Path world, Map<ResourceKey<Level>, Level> levels, CommandDispatcher<CommandSourceStack> dispatcher) {
	public MinecraftServer(Path world) {
		this(world, new HashMap<>(), new CommandDispatcher<>());
	}

	public Level getLevel(ResourceKey<Level> key) {
		// A level is made for any key on demand, while Minecraft returns null for an unknown
		// dimension.
		return levels.computeIfAbsent(key, dimension -> new Level(dimension, new GameRules(), new DimensionDataStorage(world.resolve(dimension.location().path()).resolve("data"))));
	}
}
