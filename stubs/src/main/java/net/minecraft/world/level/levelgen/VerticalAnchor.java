// Stand-in for Minecraft's VerticalAnchor: absolute, above_bottom or below_top.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public interface VerticalAnchor {
    int m_142322_(WorldGenerationContext context);

    Codec<VerticalAnchor> f_158914_ = json -> {
        // Reads only the first member, and an empty object throws NoSuchElementException;
        // Minecraft's codec reports a decode error instead.
        var entry = json.getAsJsonObject().entrySet().iterator().next();
        int offset = entry.getValue().getAsInt();
        return switch (entry.getKey()) {
            case "absolute" -> context -> offset;
            case "above_bottom" -> context -> context.getMinGenY() + offset;
            case "below_top" -> context -> context.getMinGenY() + context.getGenDepth() - 1 - offset;
            default -> throw new JsonParseException("Unknown vertical anchor " + entry.getKey());
        };
    };
}
