// Stand-in for Minecraft's ChunkGenerator: a flat world.
package net.minecraft.world.level.chunk;

public record ChunkGenerator(int minY, int genDepth, int surface) {
}
