// Stand-in for Forge's RegistryObject: its entry, once registered.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    final Supplier<? extends T> supplier;
    T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    T make() {
        return value = supplier.get();
    }

    @Override
    public T get() {
        // Forge throws NullPointerException here; this stub throws IllegalStateException.
        if (value == null) throw new IllegalStateException("Not registered yet: " + id);
        return value;
    }
}
