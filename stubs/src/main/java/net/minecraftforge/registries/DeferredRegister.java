// Stand-in for Forge's DeferredRegister: entries are made when their registry's event is posted.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registry;
    private final String modId;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    /**
     * Forge throws on a duplicate name or a late call; this stub appends unchecked.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name), supplier);
        entries.add(object);
        return object;
    }

    /**
     * Forge rejects a second bus; this stub does not.
     */
    public void register(IEventBus bus) {
        bus.register(this);
    }

    @SubscribeEvent
    void addEntries(RegisterEvent event) {
        if (!event.registryKey().equals(registry)) return;
        for (RegistryObject<? extends T> object : entries) {
            event.entries().put(object.id, object.make());
        }
    }
}
