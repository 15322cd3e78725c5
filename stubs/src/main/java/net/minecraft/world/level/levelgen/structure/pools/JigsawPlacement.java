// Stand-in for Minecraft's JigsawPlacement: the start piece alone, on the flat surface for a heightmap.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;

public class JigsawPlacement {
    public static Optional<Structure.GenerationStub> m_227238_(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos pos, boolean useExpansionHack,
            Optional<Heightmap.Types> projectToHeightmap, int maxDistanceFromCenter) {
        // Adds the fixed flat surface instead of sampling a heightmap, ignores the other arguments
        // and never returns empty, unlike Minecraft.
        int y = pos.y() + projectToHeightmap.map(heightmap -> context.f_226622_().surface()).orElse(0);
        return Optional.of(new Structure.GenerationStub(new BlockPos(pos.x(), y, pos.z()), startPool.value()));
    }
}
