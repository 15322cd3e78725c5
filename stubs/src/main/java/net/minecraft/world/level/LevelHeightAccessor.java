// Stand-in for Minecraft's LevelHeightAccessor.
package net.minecraft.world.level;

public record LevelHeightAccessor(int minBuildHeight, int height) {
}
