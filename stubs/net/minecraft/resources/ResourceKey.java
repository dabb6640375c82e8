// Stand-in for Minecraft's ResourceKey: one object per key, so keys compare with ==.
package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> KEYS = new HashMap<>();
    private final String location;

    private ResourceKey(String location) { this.location = location; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ResourceKey<T> create(String location) { return (ResourceKey<T>) KEYS.computeIfAbsent(location, ResourceKey::new); }
    public String toString() { return location; }
}
