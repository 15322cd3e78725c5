// Stand-in for Minecraft's StructureTemplatePool: a pool known by id.
package net.minecraft.world.level.levelgen.structure.pools;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public record StructureTemplatePool(ResourceLocation id) {
    public static final Codec<Holder<StructureTemplatePool>> f_210555_ =
            json -> new Holder<>(new StructureTemplatePool(new ResourceLocation(json.getAsString())));
}
