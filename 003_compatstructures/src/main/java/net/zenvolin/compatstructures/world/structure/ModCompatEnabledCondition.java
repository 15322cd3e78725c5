/*
 * A Forge condition that passes when Config.isEnabled is true for its key, so JSON guarded by
 * "compatstructures:compat_enabled" can be skipped while a compat toggle is off. Unlike
 * ConditionalJigsawStructure, it does not check whether the mod is loaded. registerSerializer must
 * run before such JSON is parsed.
 */
package net.zenvolin.compatstructures.world.structure;

import com.google.gson.JsonObject;

import net.zenvolin.compatstructures.Config;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public record ModCompatEnabledCondition(String key) implements ICondition {
    public static final ResourceLocation ID = new ResourceLocation("compatstructures", "compat_enabled");
    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // Keys with no snapshot entry pass, because isEnabled defaults to true.
        return Config.isEnabled(this.key());
    }

    public static void registerSerializer() {
        CraftingHelper.register(new ModCompatEnabledCondition.Serializer());
    }
    public static final class Serializer implements IConditionSerializer<ModCompatEnabledCondition> {

        @Override
        public void write(JsonObject json, ModCompatEnabledCondition value) {
            json.addProperty("key", value.key());
        }

        @Override
        public ModCompatEnabledCondition read(JsonObject json) {
            // The "key" field is read as a string, and nothing checks that it matches a Config
            // key.
            String key = GsonHelper.m_13906_(json, "key");
            return new ModCompatEnabledCondition(key);
        }
        @Override
        public ResourceLocation getID() {
            return ModCompatEnabledCondition.ID;
        }
    }
}
