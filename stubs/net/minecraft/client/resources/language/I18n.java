// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources.language;

import java.util.HashMap;
import java.util.Map;

public class I18n {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    public static boolean m_118936_(String key) { return LANGUAGE.containsKey(key); }
    /**
     * Takes no format arguments, unlike Minecraft's I18n.get.
     */
    public static String m_118938_(String key) { return LANGUAGE.getOrDefault(key, key); }
}
