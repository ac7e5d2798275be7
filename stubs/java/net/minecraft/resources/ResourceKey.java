// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registryName, ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> m_135788_(ResourceLocation name) {
        return new ResourceKey<>(new ResourceLocation("root"), name);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
