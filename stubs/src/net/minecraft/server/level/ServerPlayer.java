// Stand-in for Minecraft's player.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class ServerPlayer {
	public final List<Component> messages = new ArrayList<>();
	public Level level;
	public double x, y, z;
	private final GameProfile profile;

	public ServerPlayer(GameProfile profile, Level level) {
		this.profile = profile;
		this.level = level;
	}

	public GameProfile getGameProfile() {
		return profile;
	}

	public UUID getUUID() {
		return profile.getId();
	}

	public Level level() {
		return level;
	}

	public BlockPos blockPosition() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public void teleportTo(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void sendSystemMessage(Component message) {
		// Messages are only collected here for the caller to read, not sent to a client as in
		// Minecraft.
		messages.add(message);
	}
}
