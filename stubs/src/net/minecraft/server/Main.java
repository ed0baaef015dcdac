// Stand-in for the server's launcher: loads the mod and runs a player's commands.
package net.minecraft.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import ihh.neohome.NeoHome;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Main {
	/**
	 * Minecraft's own Main has no such method, and its main boots a dedicated server; here the mod
	 * is built and its events are posted by hand, and main feeds stdin lines to one player as
	 * commands or tp moves.
	 */
	public static MinecraftServer start(Path world) throws IOException {
		MinecraftServer server = new MinecraftServer(world);
		ServerLifecycleHooks.currentServer = server;
		IEventBus bus = new IEventBus();
		new NeoHome(bus);
		bus.post(new FMLCommonSetupEvent());
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher()));
		String lang = new String(Main.class.getResourceAsStream("/assets/neohome/lang/en_us.json").readAllBytes(), UTF_8);
		Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
		return server;
	}

	// Arguments: world folder, player name.
	public static void main(String[] args) throws IOException {
		MinecraftServer server = start(Path.of(args[0]));
		ServerPlayer player = new ServerPlayer(new GameProfile(UUID.nameUUIDFromBytes(args[1].getBytes(UTF_8))), server.getLevel(Level.OVERWORLD));
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try {
				if (in.hasNext("tp")) {
					in.next();
					player.teleportTo(in.nextDouble(), in.nextDouble(), in.nextDouble());
					player.level = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(in.next())));
					in.nextLine();
				} else {
					server.dispatcher().execute(in.nextLine(), new CommandSourceStack(player));
				}
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
			player.messages.forEach(message -> System.out.println(message.getString()));
			player.messages.clear();
			System.out.println(player.level.dimension().location() + " " + player.x + " " + player.y + " " + player.z);
		}
		server.getLevel(Level.OVERWORLD).getDataStorage().save();
	}
}
