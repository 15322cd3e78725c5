// Stand-in for Forge's RegisterEvent: collects the entries made for one registry.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record RegisterEvent(ResourceKey<?> registryKey, Map<ResourceLocation, Object> entries) {
}
