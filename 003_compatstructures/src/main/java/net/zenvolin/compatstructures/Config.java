/*
 * Defines the mod's Forge config spec. A "spawn" section holds a hard exclusion radius, a
 * soft-ring outer radius and a base spawn chance. A "structures" section holds one boolean toggle
 * for each key in STRUCTURE_KEYS. The static block defines every value on BUILDER before SPEC is
 * built from it. When Forge loads or reloads this spec, onLoad copies the toggle values into
 * ENABLED_STRUCTURES, which isEnabled reads, while the spawn getters read the live config values.
 */
package net.zenvolin.compatstructures;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "compatstructures", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Shared builder; every define call must reach it before SPEC is built from it, or that value
     * is not part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Config handles keyed by the STRUCTURE_KEYS strings; filled once in the static block and read
     * only in onLoad.
     */
    private static final Map<String, ForgeConfigSpec.BooleanValue> STRUCTURE_TOGGLES = new HashMap<>();
    /**
     * Plain snapshot of the toggles taken in onLoad; it stays empty until the first load, and
     * isEnabled treats a missing key as enabled.
     */
    public static final Map<String, Boolean> ENABLED_STRUCTURES = new HashMap<>();

    private static ForgeConfigSpec.IntValue SPAWN_EXCLUSION_RADIUS; // hard radius (no spawns within) in blocks
    private static ForgeConfigSpec.IntValue SPAWN_SOFT_RADIUS;      // soft ring outer radius in blocks
    private static ForgeConfigSpec.DoubleValue BASE_SPAWN_CHANCE;                   // max chance far away

    /**
     * Each key becomes an "enable_<key>" toggle defaulting to true, and the same strings are the
     * mod ids CompatStructureTypes passes to ConditionalJigsawStructure. A new structure key needs
     * an entry here too, or isEnabled reports it as always enabled.
     */
    private static final String[] STRUCTURE_KEYS = new String[]{
            "ad_astra",
            "ae2",
            "aether",
            "alexscaves",
            "alexsmobs",
            "ars_nouveau",
            "artifacts",
            "biomesoplenty",
            "biomeswevegone",
            "botania",
            "create",
            "epicfight",
            "iceandfire",
            "immersiveengineering",
            "irons_spellbooks",
            "mowziesmobs",
            "naturalist",
            "quark",
            "tconstruct",
            "twilightforest"
    };

    static {
        BUILDER.comment(
                "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++",
                " CompatStructures",
                "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++",
                "Here you tweak how structures generate:",
                "  1. Kill off specific compat structures.",
                "  2. Control how far from spawn they can start dropping in.",
                "  3. Set spawn probability so your world doesn’t get spammed.",
                "+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++"
        );

        BUILDER.push("spawn");
        BUILDER.comment(
                " +++++++++++++++++ Hard Radius (Exclusion) +++++++++++++++++",
                "Inside this radius (in blocks) nothing spawns.",
                "Keeps the spawn zone clean, no mess right at world start.",
                "Example: 1500 = nothing within a 1.5k block radius."
        );
        // Range 0 to 100000 blocks; 0 turns off the distance rule entirely, so only the base
        // chance roll remains.
        SPAWN_EXCLUSION_RADIUS = BUILDER.defineInRange(
                "exclusion_radius", 1500, 0, 100000
        );

        BUILDER.comment(
                " +++++++++++++++++ Soft Ring (Soft Radius) +++++++++++++++++",
                "Outer radius of the soft ring.",
                "Inside this zone, spawn chance ramps from 0% (at exclusion_radius) up to base_chance (at soft_radius).",
                "Set it to 0 → soft ring disabled.",
                "Example: 2500 = transition zone between 1.5k and 2.5k blocks."
        );
        // When soft_radius is at or below exclusion_radius, the ring has no width and the full
        // base chance applies right past the exclusion edge.
        SPAWN_SOFT_RADIUS = BUILDER.defineInRange(
                "soft_radius", 2500, 0, 100000
        );
        BUILDER.comment(
                " +++++++++++++++++ Base Chance +++++++++++++++++",
                "Max spawn chance beyond the soft_radius.",
                "1.0 = always spawns, 0.35 = roughly 35% chance.",
                "Lower value = rarer structures, deal with it."
        );
        BASE_SPAWN_CHANCE = BUILDER.defineInRange(
                "base_chance", 0.35, 0.0, 1.0
        );
        // Closing "spawn" here puts the toggles below in their own "structures" section.
        BUILDER.pop();

        BUILDER.push("structures");
        for (String modId : STRUCTURE_KEYS) {
            STRUCTURE_TOGGLES.put(modId, BUILDER
                    .comment("Enable generation for: " + modId)
                    .define("enable_" + modId, true));
        }
        BUILDER.pop();
    }
    /**
     * These getters read the config on every call, so they follow reloads without going through
     * onLoad.
     */
    public static int spawnExclusionRadius() {
        return SPAWN_EXCLUSION_RADIUS.get();
    }

    public static int spawnSoftRadius() {
        return SPAWN_SOFT_RADIUS.get();
    }

    /**
     * Narrowed to float for comparison with the generation roll; the defined range keeps it within
     * 0.0 to 1.0.
     */
    public static float baseSpawnChance() {
        return BASE_SPAWN_CHANCE.get().floatValue();
    }
    /**
     * Static initializers run in source order, so this runs after the static block has defined
     * every value; moved above that block, it would build a spec without them.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The mod-bus handler can receive events for other configs; only events for this spec
        // refresh the snapshot.
        if (event.getConfig().getSpec() != SPEC) return;

        // Clearing before refilling leaves the map holding exactly the current toggle values after
        // each load or reload.
        ENABLED_STRUCTURES.clear();
        for (String modId : STRUCTURE_KEYS) {
            ENABLED_STRUCTURES.put(modId, STRUCTURE_TOGGLES.get(modId).get());
        }
    }

    /**
     * Returns true for any key without a snapshot entry, which includes every key before the first
     * onLoad.
     */
    public static boolean isEnabled(String modId) {
        return ENABLED_STRUCTURES.getOrDefault(modId, true);
    }
}
