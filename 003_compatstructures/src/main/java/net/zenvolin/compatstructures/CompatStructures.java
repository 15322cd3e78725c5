/*
 * Sets up the mod when the host constructs it: the structure-type register gets the mod's event
 * bus, the COMMON config spec is registered, and the compat_enabled condition serializer is added.
 */
package net.zenvolin.compatstructures;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.zenvolin.compatstructures.world.structure.CompatStructureTypes;
import net.zenvolin.compatstructures.world.structure.ModCompatEnabledCondition;

/**
 * Forge loads this class as the mod's entry point; MODID must match mods.toml.
 */
@Mod(CompatStructures.MODID)
public class CompatStructures {
    public static final String MODID = "compatstructures";

    public CompatStructures() {
        CompatStructureTypes.STRUCTURE_TYPES.register(FMLJavaModLoadingContext.get().getModEventBus());
        // The test finds this as a COMMON config under the id compatstructures.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModCompatEnabledCondition.registerSerializer();
    }
}
