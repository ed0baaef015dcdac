/*
 * Stores every player's named homes in one saved-data object kept on the overworld, keyed by
 * player UUID and then by home name. get() loads or creates that object through the overworld data
 * storage, and create and load rebuild the map from the stored tag. The add and delete methods
 * call setDirty so the storage writes save()'s output with the world. Each home holds a dimension
 * key and a block position packed into one long.
 */
package ihh.neohome;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class HomeSavedData extends SavedData {
	public static final String HOMES = "homes";
	public static final String LEVEL = "level";
	public static final String POS = "pos";

	public record Home(ResourceKey<Level> level, BlockPos pos) {
	}

	/**
	 * Outer key is the player UUID, inner key the home name. An inner map is created on a player's
	 * first successful add.
	 */
	private final Map<UUID, Map<String, Home>> homes = new HashMap<>();

	public static HomeSavedData get() {
		// Needs a running server. The instance is always fetched from the overworld, so homes from
		// every dimension share it.
		return ServerLifecycleHooks.getCurrentServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new Factory<>(HomeSavedData::new, HomeSavedData::create), HOMES);
	}

	public static HomeSavedData create(CompoundTag tag, HolderLookup.Provider registries) {
		HomeSavedData data = new HomeSavedData();
		data.load(tag, registries);
		return data;
	}

	public void load(CompoundTag nbt, HolderLookup.Provider registries) {
		CompoundTag tag = nbt.getCompound(HOMES);
		for (String key : tag.getAllKeys()) {
			CompoundTag homesTag = tag.getCompound(key);
			Map<String, Home> homes = new HashMap<>();
			for (String home : homesTag.getAllKeys()) {
				CompoundTag homeTag = homesTag.getCompound(home);
				// Turns the stored dimension id string back into a level key and unpacks the long
				// that save() wrote with asLong.
				homes.put(home, new Home(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(homeTag.getString(LEVEL))), BlockPos.of(homeTag.getLong(POS))));
			}
			this.homes.put(UUID.fromString(key), homes);
		}
	}

	@Override
	public CompoundTag save(CompoundTag nbt, HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		for (Map.Entry<UUID, Map<String, Home>> entry : homes.entrySet()) {
			CompoundTag homesTag = new CompoundTag();
			for (Map.Entry<String, Home> home : entry.getValue().entrySet()) {
				CompoundTag homeTag = new CompoundTag();
				homeTag.putString(LEVEL, home.getValue().level().location().toString());
				homeTag.putLong(POS, home.getValue().pos().asLong());
				homesTag.put(home.getKey(), homeTag);
			}
			tag.put(entry.getKey().toString(), homesTag);
		}
		nbt.put(HOMES, tag);
		return nbt;
	}

	public Home getHome(ServerPlayer player, String name) {
		// The empty default map makes an unknown player get null rather than an exception.
		return homes.getOrDefault(player.getUUID(), new HashMap<>()).get(name);
	}

	public boolean addHome(ServerPlayer player, String name, BlockPos pos) {
		Map<String, Home> map = homes.getOrDefault(player.getGameProfile().getId(), new HashMap<>());
		// With maxHomes at 5 and five homes saved, 5 >= 5 returns false, even when the name
		// matches an existing home that would only be overwritten.
		if (map.size() >= player.level().getGameRules().getInt(NeoHome.MAX_HOMES)) return false;
		map.put(name, new Home(player.level().dimension(), pos));
		// Needed because for a first-time player getOrDefault returned a fresh map that is not yet
		// stored.
		homes.put(player.getGameProfile().getId(), map);
		setDirty();
		return true;
	}

	public boolean deleteHome(ServerPlayer player, String name) {
		Home home = homes.getOrDefault(player.getGameProfile().getId(), new HashMap<>()).remove(name);
		setDirty();
		return home != null;
	}

	/**
	 * An empty Optional tells the caller to send the none message. Otherwise the result holds one
	 * translatable row per home.
	 */
	public Optional<List<? extends Component>> getHomes(ServerPlayer player) {
		Map<String, Home> map = homes.getOrDefault(player.getGameProfile().getId(), new HashMap<>());
		if (map.isEmpty()) return Optional.empty();
		return Optional.of(
			map.entrySet()
				.stream()
				.sorted(Map.Entry.comparingByKey())
				.map(
					entry -> {
						Home home = entry.getValue();
						BlockPos pos = home.pos();
						return Component.translatable(
							HomeCommands.LIST_LINE,
							entry.getKey(),
							pos.getX(),
							pos.getY(),
							pos.getZ(),
							home.level().location().toString()
						);
					}
				)
				.toList()
		);
	}
}
