// Does the host's part, as Forge and the game would: loads the mods on the classpath, their configs and
// structure types, then reads a world's structure files and prints where each one starts in the given chunks.
package example;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.lorrelia.tfmgjs.TFMGJS;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.RegisterEvent;
import net.zenvolin.compatstructures.CompatStructures;
import net.zenvolin.compatstructures.Config;

/**
 * Holds each loaded mod's bus by mod id and everything posted into the structure-type registry;
 * load fills both before decode can resolve a type.
 */
public class Example {
    static final long SEED = 20261216L;
    /**
     * A flat world generating from y -64 over 384 blocks with its surface at y 64; projecting a
     * start to a heightmap adds that 64, so 70 becomes 134.
     */
    static final ChunkGenerator GENERATOR = new ChunkGenerator(-64, 384, 64);
    // Forge finds these by scanning the mod jars; the example names the ones it knows.
    static final List<Class<?>> CLASSES = List.of(TFMGJS.class, CompatStructures.class, Config.class);

    final Map<String, IEventBus> buses = new HashMap<>();
    final Map<ResourceLocation, Object> types = new HashMap<>();

    /**
     * Arguments: the world folder, a comma list of extra mod ids counted as loaded, then x,z chunk
     * coordinates.
     */
    public static void main(String[] args) throws Exception {
        Path world = Path.of(args[0]);
        Example host = load(world, List.of(args[1].split(",")));
        try (var files = Files.walk(world.resolve("data"))) {
            // Path.endsWith compares whole name elements, so a.json under worldgen/structure/town
            // is skipped; sorting keeps the output order stable.
            for (Path file : files.filter(f -> f.getParent().endsWith("worldgen/structure") && f.toString().endsWith(".json")).sorted().toList()) {
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    // All listed conditions must pass, and an empty array passes; an unknown
                    // condition type throws and is reported by the catch below.
                    if (json.has("forge:conditions") && !json.getAsJsonArray("forge:conditions").asList().stream()
                            .allMatch(condition -> CraftingHelper.getCondition(condition.getAsJsonObject()).test(ICondition.IContext.EMPTY))) {
                        System.out.println(file.getFileName() + ": skipped, a forge:conditions entry fails");
                        continue;
                    }
                    Structure structure = host.decode(json);
                    System.out.println(file.getFileName() + " (" + json.get("type").getAsString() + ")");
                    for (int i = 2; i < args.length; i++) {
                        String[] xz = args[i].split(",");
                        // A malformed coordinate throws NumberFormatException, caught below as a
                        // refusal even though the file's header line was already printed.
                        int x = Integer.parseInt(xz[0]), z = Integer.parseInt(xz[1]);
                        // The same seed and chunk always roll the same.
                        RandomSource random = new Random(SEED ^ (x * 341873128712L + z * 132897987541L))::nextFloat;
                        System.out.println("  chunk " + args[i] + ": " + start(structure, new ChunkPos(x, z), random)
                                .map(stub -> "starts at " + stub.position() + " with pool " + stub.startPool().id()).orElse("no start"));
                    }
                } catch (RuntimeException e) {
                    System.out.println(file.getFileName() + ": refused: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Mod constructors register the configs and create the buses that loadConfigs posts to, so the
     * mods must load first.
     */
    static Example load(Path world, List<String> otherMods) throws Exception {
        Example host = new Example();
        host.loadMods(otherMods);
        host.loadConfigs(world);
        host.registerStructureTypes();
        return host;
    }

    // Each @Mod class named in a mods.toml is constructed with its own bus, and each subscriber registered on its mod's bus.
    void loadMods(List<String> otherMods) throws Exception {
        Set<String> declared = new HashSet<>();
        Example.class.getClassLoader().getResources("META-INF/mods.toml").asIterator().forEachRemaining(url ->
                new TomlParser().parse(url).<List<UnmodifiableConfig>>get("mods").forEach(mod -> declared.add(mod.get("modId"))));
        // ModList is a singleton, so it is emptied first; the extra ids count as loaded though no
        // class of theirs is constructed.
        ModList.get().ids.clear();
        ModList.get().ids.addAll(declared);
        ModList.get().ids.addAll(otherMods);
        ModLoadingContext context = ModLoadingContext.get();
        context.configs.clear();
        for (Class<?> type : CLASSES) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null) {
                if (!declared.contains(mod.value())) throw new IllegalStateException("No mods.toml declares the mod " + mod.value());
                // Set before the constructor runs; the test shows the config registered there
                // carrying this mod's id.
                context.activeModId = mod.value();
                context.activeBus = new IEventBus();
                buses.put(mod.value(), context.activeBus);
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only MOD-bus subscribers are registered, on the bus of the modid they name, so that
            // mod's @Mod class must come earlier in CLASSES.
            if (subscriber != null && subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) buses.get(subscriber.modid()).register(type);
        }
    }

    // Each registered config is read from <world>/config/, then posted on its mod's bus.
    void loadConfigs(Path world) {
        for (var config : ModLoadingContext.get().configs) {
            // READ_NOTHING turns a missing file into an empty config, so every value falls back to
            // its default before the event is posted.
            config.getSpec().setConfig(new TomlParser().parse(world.resolve("config").resolve(config.fileName()), FileNotFoundAction.READ_NOTHING));
            buses.get(config.modId()).post(new ModConfigEvent(config));
        }
    }

    void registerStructureTypes() {
        // Posted on every bus; each mod's listeners add their structure types to types.
        RegisterEvent event = new RegisterEvent(Registries.f_256938_, types);
        buses.values().forEach(bus -> bus.post(event));
    }

    Structure decode(JsonObject json) {
        ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(json, "type"));
        // Fails both for an absent id, where get gives null, and for a registered object that is
        // not a StructureType.
        if (!(types.get(type) instanceof StructureType<?> structureType)) throw new IllegalArgumentException("Unknown structure type " + type);
        return structureType.codec().decode(json);
    }

    static Optional<Structure.GenerationStub> start(Structure structure, ChunkPos chunk, RandomSource random) {
        return structure.m_214086_(new Structure.GenerationContext(GENERATOR, random, chunk, new LevelHeightAccessor(-64, 384)));
    }
}
