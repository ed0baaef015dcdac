// Stand-in for Minecraft's chat component: a text, or a key with arguments.
package net.minecraft.network.chat;

import java.util.Arrays;
import net.minecraft.ChatFormatting;

public record MutableComponent(String text, Object[] args) implements Component {
	/**
	 * Ignores the colour; Minecraft applies it.
	 */
	public MutableComponent withStyle(ChatFormatting color) {
		return this;
	}

	@Override
	public String getString() {
		if (args == null) return text;
		return String.format(LANGUAGE.getOrDefault(text, text), Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
}
