// Stand-in for Minecraft's WorldGenerationContext: the lowest y and depth of generation.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record WorldGenerationContext(ChunkGenerator generator, LevelHeightAccessor level) {
    public int getMinGenY() {
        return Math.max(level.minBuildHeight(), generator.minY());
    }

    public int getGenDepth() {
        return Math.min(level.height(), generator.genDepth());
    }
}
