// Stand-in for Minecraft's level data storage, using Java serialization.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Path folder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(Path folder) {
		this.folder = folder;
	}

	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, key -> {
			Path file = folder.resolve(key + ".dat");
			if (!Files.exists(file)) return factory.constructor().get();
			try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(file))) {
				return factory.deserializer().apply((CompoundTag) in.readObject(), null);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	public void save() throws IOException {
		Files.createDirectories(folder);
		for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
			// Dirty flags stay set after writing, so each save rewrites them; Minecraft clears
			// them.
			if (!entry.getValue().isDirty()) continue;
			try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(folder.resolve(entry.getKey() + ".dat")))) {
				out.writeObject(entry.getValue().save(new CompoundTag(), null));
			}
		}
	}
}
