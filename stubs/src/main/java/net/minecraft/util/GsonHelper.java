// Stand-in for Minecraft's GsonHelper: reads a required string member.
package net.minecraft.util;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String m_13906_(JsonObject json, String name) {
        if (!json.has(name)) throw new JsonSyntaxException("Missing " + name + ", expected to find a string");
        return json.get(name).getAsString();
    }
}
