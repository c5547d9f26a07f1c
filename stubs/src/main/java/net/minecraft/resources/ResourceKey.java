// Part of the stand-in for the game.
package net.minecraft.resources;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final String name;
    private final ResourceLocation location;

    private ResourceKey(String name, ResourceLocation location) {
        this.name = name;
        this.location = location;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return intern(registry.location + " / " + location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) { return intern("root / " + location, location); }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(String name, ResourceLocation location) {
        return (ResourceKey<T>) VALUES.computeIfAbsent(name, k -> new ResourceKey<>(name, location));
    }

    public ResourceLocation location() { return location; }

    @Override
    public String toString() { return "ResourceKey[" + name + "]"; }
}
