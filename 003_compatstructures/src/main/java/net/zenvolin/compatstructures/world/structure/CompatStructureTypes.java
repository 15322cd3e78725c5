/*
 * Registers twenty structure types under the "compatstructures" namespace, each tied to one compat
 * key that also appears in Config.STRUCTURE_KEYS. Every registration supplies a StructureType
 * whose codec method builds a ConditionalJigsawStructure codec from that key and from the entry's
 * own RegistryObject, used as the type supplier. An entry can refer to itself because the
 * reference sits inside lambdas that run only later. Decoding calls get() on that RegistryObject,
 * so structure data using these types can only be read after the deferred registrations have been
 * applied.
 */
package net.zenvolin.compatstructures.world.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CompatStructureTypes {
    /**
     * Deferred register for the structure-type registry named by Registries.f_256938_; its entries
     * are created when Forge runs registration, not when this class loads.
     */
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "compatstructures");

    /**
     * The outer lambda is the registry supplier, and the inner lambda is the StructureType itself,
     * whose single codec method returns a new codec on each call. The key "ad_astra" then decides,
     * for each decoded instance, whether it may generate: the mod must be loaded and its toggle
     * must be on.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ADASTRACOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("adastracompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("ad_astra", CompatStructureTypes.ADASTRACOMPATSTRUCTURE)
            );
    /**
     * The registry id and the gating key are independent strings, so renaming one leaves the other
     * unchanged.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("aecompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("ae2", CompatStructureTypes.AECOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AETHERCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("aethercompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("aether", CompatStructureTypes.AETHERCOMPATSTRUCTURE)
            );

    /**
     * Structure data names this type by the id "compatstructures:accompatstructure", so any data
     * naming it would need the same change if the id were renamed.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ACCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("accompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("alexscaves", CompatStructureTypes.ACCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> AMCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("amcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("alexsmobs", CompatStructureTypes.AMCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ARSCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("arscompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("ars_nouveau", CompatStructureTypes.ARSCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ARTIFACTSCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("artifactscompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("artifacts", CompatStructureTypes.ARTIFACTSCOMPATSTRUCTURE)
            );
    /**
     * "biomesoplenty" here and "biomeswevegone" in the next entry are separate keys with separate
     * toggles, so each of the two types can be turned off on its own.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> BIOMECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("biomecompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("biomesoplenty", CompatStructureTypes.BIOMECOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> OHCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("ohcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("biomeswevegone", CompatStructureTypes.OHCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> BOTANIACOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("botaniacompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("botania", CompatStructureTypes.BOTANIACOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> CREATECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("createcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("create", CompatStructureTypes.CREATECOMPATSTRUCTURE)
            );

    /**
     * Gated by "epicfight"; like every entry, it reads that key's toggle only when a structure of
     * this type is decoded.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> EFCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("efcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("epicfight", CompatStructureTypes.EFCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> ICEANDFIRECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("iceandfirecompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("iceandfire", CompatStructureTypes.ICEANDFIRECOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> IECOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("iecompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("immersiveengineering", CompatStructureTypes.IECOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> IRONSPELLSCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("ironspellscompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("irons_spellbooks", CompatStructureTypes.IRONSPELLSCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> MOWZIESCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("mowziescompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("mowziesmobs", CompatStructureTypes.MOWZIESCOMPATSTRUCTURE)
            );
    /**
     * The registry id "naturalistaecompatstructure" is what data must use for this type; the field
     * name plays no part in lookup.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> NATURALISTCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("naturalistaecompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("naturalist", CompatStructureTypes.NATURALISTCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> QUARKCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("quarkcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("quark", CompatStructureTypes.QUARKCOMPATSTRUCTURE)
            );
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> TCCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("tccompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("tconstruct", CompatStructureTypes.TCCOMPATSTRUCTURE)
            );
    /**
     * The twenty keys passed across these entries match the twenty in Config.STRUCTURE_KEYS one to
     * one, so every type has its own toggle.
     */
    public static final RegistryObject<StructureType<ConditionalJigsawStructure>> TFCOMPATSTRUCTURE =
            STRUCTURE_TYPES.register("tfcompatstructure", () -> () ->
                    ConditionalJigsawStructure.createCodec("twilightforest", CompatStructureTypes.TFCOMPATSTRUCTURE)
            );
}
