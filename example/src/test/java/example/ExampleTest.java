/*
 * Tests the Example host against a temporary world folder: each test writes the common config
 * there, reloads mods, configs and structure types, then decodes structure JSON or reads
 * conditions. Random sources that return one fixed float pin chance thresholds at their edges.
 * ModList, the loading context and the condition registry are static, so every load overwrites
 * what the last one left.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import architectury_inject_trainutilities_common_f0d1b4d9933c4dfb828d9393fb5e9bb4_9a8f8edb71edb28ec729ce0f805df1e15803dabf125a5137e3a4ffc7469318d6trainutilitiescommon302C6devjar.PlatformMethods;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.zenvolin.compatstructures.Config;
import net.zenvolin.compatstructures.world.structure.CompatStructureTypes;
import net.zenvolin.compatstructures.world.structure.ModCompatEnabledCondition;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExampleTest {
    // 100 chunks of exclusion, the soft ring out to 200 chunks.
    static final String POOL = ", start_pool: p";
    /**
     * Radii are in blocks, divided by 16 for chunks; base_chance is what a chunk past the ring
     * gets, as the ramp test shows.
     */
    static final String RING = "[spawn]\nexclusion_radius = 1600\nsoft_radius = 3200\nbase_chance = 0.5\n";

    @TempDir
    Path world;

    /**
     * Writes the config under the file name the host reads for compatstructures, then runs the
     * full load; extra mod ids only join ModList.
     */
    Example load(String config, String... otherMods) throws Exception {
        Files.createDirectories(world.resolve("config"));
        Files.writeString(world.resolve("config/compatstructures-common.toml"), config);
        return Example.load(world, List.of(otherMods));
    }

    static JsonObject json(String lenient) {
        return JsonParser.parseString(lenient).getAsJsonObject();
    }

    /**
     * A createcompatstructure starting at absolute y 70; more is spliced into the object and must
     * begin with a comma.
     */
    static Structure create(Example host, String more) {
        return host.decode(json("{type: 'compatstructures:createcompatstructure', settings: {}, start_height: {absolute: 70}" + more + "}"));
    }

    /**
     * Chunk z is 0 and every draw returns roll, so the result shows whether that roll passes at
     * chunk x.
     */
    static boolean starts(Structure structure, int chunkX, float roll) {
        return Example.start(structure, new ChunkPos(chunkX, 0), () -> roll).isPresent();
    }

    static boolean passes(String key) {
        return CraftingHelper.getCondition(json("{type: 'compatstructures:compat_enabled'" + key + "}")).test(ICondition.IContext.EMPTY);
    }

    @Test
    void platformTargetIsForge() {
        assertEquals("forge", PlatformMethods.getCurrentTarget());
    }

    @Test
    void modsLoadFromTheirModsTomlAndCompatstructuresRegistersItsParts() throws Exception {
        Example host = load("");
        assertTrue(ModList.get().isLoaded("tfmgjs") && host.buses.containsKey("tfmgjs"));
        assertTrue(ModLoadingContext.get().configs.contains(new ModConfig(ModConfig.Type.COMMON, Config.SPEC, "compatstructures")));
        assertEquals(20, host.types.size());
        assertEquals(CompatStructureTypes.NATURALISTCOMPATSTRUCTURE.get(), host.types.get(new ResourceLocation("compatstructures:naturalistaecompatstructure")));
    }

    @Test
    void configIsReadOnLoadOfItsOwnSpecOnly() throws Exception {
        Example host = load("[spawn]\nexclusion_radius = 1000\n[structures]\nenable_quark = false\n");
        assertEquals(1000, Config.spawnExclusionRadius());
        // enable_quark is read from the file, while an id with no toggle counts as enabled.
        assertFalse(Config.isEnabled("quark"));
        assertTrue(Config.isEnabled("no_such_mod"));
        // The spec's values change without an event for it: only such an event may refill the toggles.
        Config.SPEC.setConfig(com.electronwill.nightconfig.core.Config.inMemory());
        // This event carries a new empty spec, not Config.SPEC, so the cached toggles must stay as
        // they were and quark stays off, although the spec itself was just reset.
        host.buses.get("compatstructures").post(new ModConfigEvent(new ModConfig(ModConfig.Type.COMMON, new ForgeConfigSpec.Builder().build(), "compatstructures")));
        assertFalse(Config.isEnabled("quark"));
        // A second load, from a world without the file, brings back the defaults.
        host.loadConfigs(world.resolve("elsewhere"));
        assertTrue(Config.isEnabled("quark"));
    }

    @Test
    void structureFileDecodesThroughItsTypeAndStartsAtTheChunkCentreFarAway() throws Exception {
        Example host = load("", "create");
        Structure structure = create(host, POOL);
        assertEquals(CompatStructureTypes.CREATECOMPATSTRUCTURE.get(), structure.m_213658_());
        Structure.GenerationStub stub = Example.start(structure, new ChunkPos(200, -40), () -> 0f).orElseThrow();
        // Chunk 200,-40 starts at its centre: 200*16+8 = 3208 and -40*16+8 = -632, with y 70 from
        // start_height.
        assertEquals(new BlockPos(3208, 70, -632), stub.position());
        assertEquals("minecraft:p", stub.startPool().id().toString());
        Structure onSurface = create(host, POOL + ", project_start_to_heightmap: 'WORLD_SURFACE_WG'");
        assertEquals(70 + 64, Example.start(onSurface, new ChunkPos(200, 0), () -> 0f).orElseThrow().position().y());
        assertTrue(assertThrows(JsonParseException.class, () -> create(host, "")).getMessage().contains("start_pool"));
    }

    @Test
    void chanceRampsThroughTheSoftRingUpToTheBaseChance() throws Exception {
        Structure structure = create(load(RING, "create"), POOL);
        // Chunk 99 is inside the 100-chunk exclusion, so even a roll of 0 fails.
        assertFalse(starts(structure, 99, 0f));
        // Chunk 150 lies halfway through the ring, where the chance is about half of 0.5: 0.25
        // passes, 0.26 does not.
        assertTrue(starts(structure, 150, 0.25f));
        assertFalse(starts(structure, 150, 0.26f));
        // At chunk 250, past the ring, the full base chance applies and a roll equal to it passes.
        assertTrue(starts(structure, 250, 0.5f));
        assertFalse(starts(structure, 250, 0.51f));
    }

    @Test
    void withoutARingTheBaseChanceAloneDecides() throws Exception {
        Structure noExclusion = create(load("[spawn]\nexclusion_radius = 0\nbase_chance = 0.5\n", "create"), POOL);
        // With no exclusion, chunk 0 already gets the base chance 0.5.
        assertTrue(starts(noExclusion, 0, 0.5f));
        assertFalse(starts(noExclusion, 0, 0.51f));
        Structure softBelowExclusion = create(load(RING.replace("3200", "800"), "create"), POOL);
        // A soft radius below the exclusion leaves no ring: chunk 99 is still excluded, and from
        // chunk 100 the base chance applies at once.
        assertFalse(starts(softBelowExclusion, 99, 0.5f));
        assertTrue(starts(softBelowExclusion, 100, 0.5f));
    }

    @Test
    void structureNeverStartsWhenItsModIsMissingOrItsToggleIsOff() throws Exception {
        // Only quark is added as an extra mod, so create is not loaded and even a roll of 0 at
        // chunk 200 fails.
        assertFalse(starts(create(load("", "quark"), POOL), 200, 0f));
        // Here create is loaded but its toggle is off.
        assertFalse(starts(create(load("[structures]\nenable_create = false\n", "create"), POOL), 200, 0f));
    }

    @Test
    void compatEnabledConditionFollowsItsToggleAndNeedsItsKey() throws Exception {
        load("[structures]\nenable_quark = false\n");
        assertFalse(passes(", key: quark"));
        assertThrows(JsonParseException.class, () -> passes(""));
        JsonObject written = new JsonObject();
        // Writing then reading gives an equal condition, so the serializer round-trips the key.
        new ModCompatEnabledCondition.Serializer().write(written, new ModCompatEnabledCondition("quark"));
        assertEquals(new ModCompatEnabledCondition("quark"), new ModCompatEnabledCondition.Serializer().read(written));
    }
}
