/*
 * A jigsaw structure whose generation is gated twice. When it is decoded, the compat mod must be
 * loaded and enabled in Config. Then, for each chunk, a distance rule and a random roll must pass.
 * createCodec builds the codec that CompatStructureTypes registers, fixing the enabled flag and
 * the structure type for each decoded instance. The generation override checks the flag, applies
 * the exclusion radius, the soft-ring ramp and the base chance, then hands the start pool to
 * JigsawPlacement.
 */
package net.zenvolin.compatstructures.world.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.Supplier;

import net.zenvolin.compatstructures.Config;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.WorldGenerationContext;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraftforge.fml.ModList;

public class ConditionalJigsawStructure extends Structure {

    private final Holder<StructureTemplatePool> startPool;
    /**
     * Fixed when the instance is decoded; config changes made later never reach instances that
     * already exist.
     */
    private final boolean enabled;
    private final StructureType<?> type;
    private final VerticalAnchor startHeight;
    private final Optional<Heightmap.Types> projectToHeightmap;

    public ConditionalJigsawStructure(
            Structure.StructureSettings settings,
            Holder<StructureTemplatePool> startPool,
            boolean enabled,
            StructureType<?> type,
            VerticalAnchor startHeight,
            Optional<Heightmap.Types> projectToHeightmap
    ) {
        super(settings);
        this.startPool = startPool;
        this.enabled = enabled;
        this.type = type;
        this.startHeight = startHeight;
        this.projectToHeightmap = projectToHeightmap;
    }

    public static Codec<ConditionalJigsawStructure> createCodec(
            String modId,
            Supplier<StructureType<ConditionalJigsawStructure>> typeSupplier
    ) {
        // Only settings, start_pool, start_height and project_start_to_heightmap are serialized.
        // The enabled flag and the type come from the captured modId and typeSupplier, so each
        // decode recomputes enabled from the current mod list and Config.
        return RecordCodecBuilder.create(instance -> instance.group(
                Structure.StructureSettings.f_226688_.fieldOf("settings")
                        .forGetter(s -> s.getModifiedStructureSettings()),
                StructureTemplatePool.f_210555_.fieldOf("start_pool")
                        .forGetter(s -> s.getStartPool()),
                VerticalAnchor.f_158914_.fieldOf("start_height")
                        .forGetter(s -> s.startHeight),
                Heightmap.Types.f_64274_.optionalFieldOf("project_start_to_heightmap")
                        .forGetter(s -> s.projectToHeightmap)
        ).apply(instance, (settings, pool, height, heightmap) -> {
            boolean isModLoaded = ModList.get().isLoaded(modId);
            // Before Config's first onLoad this returns true, so enabled then depends only on
            // whether the mod is loaded.
            boolean isEnabledByConfig = Config.isEnabled(modId);
            boolean shouldEnable = isModLoaded && isEnabledByConfig;

            return new ConditionalJigsawStructure(
                    settings,
                    pool,
                    shouldEnable,
                    typeSupplier.get(),
                    height,
                    heightmap
            );
        }));
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext context) {
        // A disabled instance returns empty before any config value or random value is read.
        if (!enabled) return Optional.empty();

        final int hardBlocks = Config.spawnExclusionRadius();
        final int softBlocks = Config.spawnSoftRadius();
        final float baseChance = Config.baseSpawnChance();

        // A hard radius of 0 skips the distance rule, soft ring included, and leaves only the base
        // chance roll.
        if (hardBlocks > 0) {
            int cx = context.f_226628_().f_45578_;
            int cz = context.f_226628_().f_45579_;
            // The block radii are shifted right by 4 (divided by 16, rounded down) so that they
            // compare with this distance computed from cx and cz.
            double dChunks = Math.hypot(cx, cz);
            int hardChunks = hardBlocks >> 4;
            // softChunks is raised to hardChunks when smaller, so soft_radius 0 or below the
            // exclusion radius produces no ramp.
            int softChunks = Math.max(softBlocks >> 4, hardChunks);

            if (dChunks < hardChunks) return Optional.empty();

            float chance = baseChance;
            if (dChunks < softChunks) {
                // Linear ramp from 0 at the hard edge to baseChance at the soft edge. With the
                // defaults, 1500 and 2500 blocks give 93 and 156; at 124.5, t = 31.5 / 63 = 0.5
                // and chance = 0.35 × 0.5 = 0.175. The max with 1.0 keeps the divisor at least 1.
                double t = (dChunks - hardChunks) / Math.max(1.0, (softChunks - hardChunks));
                chance = (float) (baseChance * t); // 0 → base
            }
            // Generation continues only when the value from m_188501_() is at most chance.
            if (context.f_226626_().m_188501_() > chance) return Optional.empty();
        } else {
            if (context.f_226626_().m_188501_() > baseChance) return Optional.empty();
        }

        WorldGenerationContext worldGenContext =
                new WorldGenerationContext(context.f_226622_(), context.f_226629_());

        // Y comes from resolving startHeight against a WorldGenerationContext built from two
        // context values; X and Z add 8 to the values that m_45604_() and m_45605_() return.
        BlockPos origin = new BlockPos(
                context.f_226628_().m_45604_() + 8,
                this.startHeight.m_142322_(worldGenContext),
                context.f_226628_().m_45605_() + 8
        );

        // The JigsawPlacement result is returned unchanged, whether empty or not, with
        // projectToHeightmap passed through as decoded.
        return JigsawPlacement.m_227238_(
                context,
                this.startPool,
                Optional.empty(),
                1,
                origin,
                false,
                this.projectToHeightmap,
                80
        );
    }

    @Override
    public StructureType<?> m_213658_() {
        // This is the type that typeSupplier resolved when the instance was decoded.
        return this.type;
    }

    public Holder<StructureTemplatePool> getStartPool() {
        return this.startPool;
    }
}
