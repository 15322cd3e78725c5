// Stand-in for Minecraft's Structure, its settings, generation context and stub.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns the settings as decoded; Forge's returns them after structure modifiers apply.
     */
    public StructureSettings getModifiedStructureSettings() {
        return settings;
    }

    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    public record StructureSettings(JsonObject json) {
        public static final Codec<StructureSettings> f_226688_ = json -> new StructureSettings(json.getAsJsonObject());
    }

    /**
     * Lacks Minecraft's seed, registries and biome source; the random is passed in ready.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomSource f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    public record GenerationStub(BlockPos position, StructureTemplatePool startPool) {
    }
}
