// Stand-in for Minecraft's chat colours.
package net.minecraft;

public enum ChatFormatting {
	GOLD, GREEN, RED, WHITE
}
