/*
 * Mod entry point that hooks command registration to the game event bus and registers the maxHomes
 * game rule during common setup.
 */
package ihh.neohome;

import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(NeoHome.MODID)
public class NeoHome {
	public static final String MODID = "neohome";
	/**
	 * Null until common setup runs. addHome reads it to enforce the per-player home limit, and its
	 * default is 5.
	 */
	public static GameRules.Key<GameRules.IntegerValue> MAX_HOMES;

	public NeoHome(IEventBus bus) {
		bus.addListener(NeoHome::commonSetup);
		NeoForge.EVENT_BUS.addListener(HomeCommands::registerCommands);
	}

	private static void commonSetup(FMLCommonSetupEvent event) {
		MAX_HOMES = GameRules.register("maxHomes", GameRules.Category.PLAYER, GameRules.IntegerValue.create(5));
	}
}
