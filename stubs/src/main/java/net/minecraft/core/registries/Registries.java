// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructureType;

public class Registries {
    /**
     * Holds only the location, without Minecraft's root registry name.
     */
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = new ResourceKey<>(new ResourceLocation("worldgen/structure_type"));
}
