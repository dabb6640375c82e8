// Stand-in for Forge's registry of one kind of game object.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

public class ForgeRegistry<T> {
    private final Map<String, T> entries = new HashMap<>();
    private final Map<T, String> keys = new HashMap<>();

    void register(String name, T value) { entries.put(name, value); keys.put(value, name); }
    public T getValue(String name) { return entries.get(name); }
    public String getKey(T value) { return keys.get(value); }
}
