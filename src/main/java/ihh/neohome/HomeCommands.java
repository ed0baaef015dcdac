/*
 * Registers four chat commands that let a player teleport to, save, delete and list named homes.
 * Each handler gets the calling player (a syntax exception is thrown when the source is not a
 * player) and reads the "name" argument. It then asks the single HomeSavedData instance to do the
 * work and reports the outcome as a colored translatable message, with the home name in white as
 * its argument. Handlers always return 1, so a failure shows only in the red message, not in the
 * command result.
 */
package ihh.neohome;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import static com.mojang.brigadier.arguments.StringArgumentType.string;
import static net.minecraft.ChatFormatting.GOLD;
import static net.minecraft.ChatFormatting.GREEN;
import static net.minecraft.ChatFormatting.RED;
import static net.minecraft.ChatFormatting.WHITE;
import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.literal;

public class HomeCommands {
	/**
	 * Translation keys. All except the list header, the list row and the empty-list message take
	 * the home name as their only argument. LIST_LINE is filled by HomeSavedData with the name, x,
	 * y, z and dimension id of each home.
	 */
	public static final String FAILURE = "commands.neohome.home.failure";
	public static final String FAILURE_DIMENSION = "commands.neohome.home.failure_dimension";
	public static final String SUCCESS = "commands.neohome.home.success";
	public static final String ADD_FAILURE = "commands.neohome.addhome.failure";
	public static final String ADD_SUCCESS = "commands.neohome.addhome.success";
	public static final String DELETE_FAILURE = "commands.neohome.deletehome.failure";
	public static final String DELETE_SUCCESS = "commands.neohome.deletehome.success";
	public static final String LIST_HEADER = "commands.neohome.listhome.header";
	public static final String LIST_LINE = "commands.neohome.listhome.line";
	public static final String LIST_NONE = "commands.neohome.listhome.none";

	/**
	 * Called through the NeoForge event bus listener added in the mod constructor. string() takes
	 * one word or a quoted phrase, so a name with spaces must be quoted, for example /addhome "my
	 * base".
	 */
	public static void registerCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
		dispatcher.register(
			literal("home")
				.then(
					argument("name", string())
						.executes(HomeCommands::home)));
		dispatcher.register(
			literal("addhome")
				.then(
					argument("name", string())
						.executes(HomeCommands::addHome)));
		dispatcher.register(
			literal("deletehome")
				.then(
					argument("name", string())
						.executes(HomeCommands::deleteHome)));
		dispatcher.register(
			literal("listhome")
				.executes(HomeCommands::listHome));
	}

	/**
	 * Teleports only within the player's current dimension. A home saved in another dimension gets
	 * the dimension failure message instead of a cross-dimension move.
	 */
	private static int home(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().getPlayerOrException();
		String name = context.getArgument("name", String.class);
		HomeSavedData.Home home = HomeSavedData.get().getHome(player, name);
		if (home == null) {
			player.sendSystemMessage(translatableColored(FAILURE, RED, literalColored(name, WHITE)));
		} else if (home.level() == player.level().dimension()) {
			// The block position's integer coordinates are passed as they are, so the player lands
			// on the block's corner, not its center.
			player.teleportTo(home.pos().getX(), home.pos().getY(), home.pos().getZ());
			player.sendSystemMessage(translatableColored(SUCCESS, GREEN, literalColored(name, WHITE)));
		} else {
			player.sendSystemMessage(translatableColored(FAILURE_DIMENSION, RED, literalColored(name, WHITE)));
		}
		return 1;
	}

	private static int addHome(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().getPlayerOrException();
		String name = context.getArgument("name", String.class);
		// The home is saved at the player's current block position. addHome returns false once the
		// player already holds as many homes as the maxHomes game rule allows.
		if (HomeSavedData.get().addHome(player, name, player.blockPosition())) {
			player.sendSystemMessage(translatableColored(ADD_SUCCESS, GREEN, literalColored(name, WHITE)));
		} else {
			player.sendSystemMessage(translatableColored(ADD_FAILURE, RED, literalColored(name, WHITE)));
		}
		return 1;
	}

	private static int deleteHome(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().getPlayerOrException();
		String name = context.getArgument("name", String.class);
		// The failure message is sent when no home with that name existed for the player.
		if (HomeSavedData.get().deleteHome(player, name)) {
			player.sendSystemMessage(translatableColored(DELETE_SUCCESS, GREEN, literalColored(name, WHITE)));
		} else {
			player.sendSystemMessage(translatableColored(DELETE_FAILURE, RED, literalColored(name, WHITE)));
		}
		return 1;
	}

	/**
	 * The gold header is always sent first. It is followed either by one message per home, sorted
	 * by name, or by the none message when the player has no homes.
	 */
	private static int listHome(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
		ServerPlayer player = context.getSource().getPlayerOrException();
		Optional<List<? extends Component>> homes = HomeSavedData.get().getHomes(player);
		player.sendSystemMessage(translatableColored(LIST_HEADER, GOLD));
		if (homes.isPresent()) {
			for (Component component : homes.get()) {
				player.sendSystemMessage(component);
			}
		} else {
			player.sendSystemMessage(translatableColored(LIST_NONE, WHITE));
		}
		return 1;
	}

	/**
	 * Wraps plain text, used here for the raw home name, so it is shown as typed and not looked up
	 * as a translation key.
	 */
	private static MutableComponent literalColored(String text, ChatFormatting color) {
		return Component.literal(text).withStyle(color);
	}

	/**
	 * The args are placed into the translated text in order, and the color applies to the whole
	 * message.
	 */
	private static MutableComponent translatableColored(String key, ChatFormatting color, Object... args) {
		return Component.translatable(key, args).withStyle(color);
	}
}
