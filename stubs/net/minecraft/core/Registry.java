// Host stand-in (Minecraft 1.20.1): a registry, its entries kept in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();

    public final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> of(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) ALL.computeIfAbsent(key, k -> new Registry<>());
    }

    /** Every registry, by key, in the order they were first used. */
    public static Map<ResourceKey<?>, Registry<?>> all() {
        return ALL;
    }

    public static <T, V extends T> V register(ResourceKey<? extends Registry<T>> key, String path, V value) {
        // The whole path goes under minecraft here, whereas Minecraft first parses any namespace
        // out of the name.
        of(key).entries.put(new ResourceLocation("minecraft", path), value);
        return value;
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
