// Host stand-in (Minecraft 1.20.1): a key into a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location, location);
    }

    /**
     * This stub takes a bare name and always puts it in the minecraft namespace, while Minecraft's
     * takes a full ResourceLocation.
     */
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", name));
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
