/*
 * Runs the NeoHome commands end to end: before each test a server starts over a new temporary
 * world folder with one player in the overworld. Each command then runs as that player, and the
 * test checks the joined replies and the player's block position. The cases cover teleporting, the
 * cross-dimension refusal, the five-home cap, sorted listing, deletion, persistence across a
 * restart and refusal of a source with no player.
 */
package ihh.neohome;

import static org.junit.Assert.assertEquals;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.UUID;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NeoHomeTest {
	@Rule
	public TemporaryFolder world = new TemporaryFolder();
	private MinecraftServer server;
	private ServerPlayer player;

	@Before
	public void start() throws Exception {
		server = Main.start(world.getRoot().toPath());
		player = new ServerPlayer(new GameProfile(new UUID(0, 1)), server.getLevel(Level.OVERWORLD));
	}

	/**
	 * Clears earlier replies so the result holds only this command's lines, joined by newlines;
	 * syntax errors propagate to the test.
	 */
	private String run(String command) throws Exception {
		player.messages.clear();
		server.dispatcher().execute(command, new CommandSourceStack(player));
		return String.join("\n", player.messages.stream().map(Component::getString).toList());
	}

	@Test
	public void homeTeleportsWithinItsDimension() throws Exception {
		player.teleportTo(1.5, 64, -2.5);
		assertEquals("Added home base", run("addhome base"));
		player.teleportTo(50, 70, 50);
		assertEquals("Teleported to home base", run("home base"));
		// Flooring each coordinate turns 1.5, 64, -2.5 into 1, 64, -3.
		assertEquals(new BlockPos(1, 64, -3), player.blockPosition());
		assertEquals("No home named nowhere", run("home nowhere"));
		player.level = server.getLevel(Level.NETHER);
		assertEquals("Home base is in another dimension", run("home base"));
		assertEquals(new BlockPos(1, 64, -3), player.blockPosition());
	}

	@Test
	public void sixthHomeIsRefused() throws Exception {
		for (int i = 0; i < 5; i++) run("addhome " + i);
		assertEquals("Home limit reached, 5 not added", run("addhome 5"));
	}

	@Test
	public void listSortsAndDeleteRemoves() throws Exception {
		assertEquals("Homes:\nNo homes", run("listhome"));
		run("addhome b");
		run("addhome \"a b\"");
		// Names sort so "a b" comes before "b", and because the player never moved, both homes sit
		// at 0 0 0.
		assertEquals("Homes:\na b: 0 0 0 in minecraft:overworld\nb: 0 0 0 in minecraft:overworld", run("listhome"));
		assertEquals("Deleted home b", run("deletehome b"));
		assertEquals("No home named b to delete", run("deletehome b"));
	}

	@Test
	public void homesSurviveARestart() throws Exception {
		player.teleportTo(-300, -60, -5);
		run("addhome base");
		// The homes have to be written through the overworld's data storage so that the second
		// start, over the same folder, can list them.
		server.getLevel(Level.OVERWORLD).getDataStorage().save();
		start();
		assertEquals("Homes:\nbase: -300 -60 -5 in minecraft:overworld", run("listhome"));
	}

	@Test(expected = CommandSyntaxException.class)
	public void consoleIsRefused() throws Exception {
		server.dispatcher().execute("listhome", new CommandSourceStack(null));
	}
}
