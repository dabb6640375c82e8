// Stand-in for the game's part of loading a mod on the client: create the @Mod class, run
// registration, load the mod's language file and register its client event subscribers.
package net.minecraftforge.fml;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonParser;

import net.minecraft.client.resources.language.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /** Loads the mod once; later calls find it loaded. */
    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) throws Exception {
        if (loaded) return;
        loaded = true;
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        String lang = "/assets/" + modClass.getAnnotation(Mod.class).value() + "/lang/en_us.json";
        try (Reader reader = new InputStreamReader(modClass.getResourceAsStream(lang), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> I18n.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        }
        for (Class<?> subscriber : subscribers) {
            if (List.of(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.CLIENT)) MinecraftForge.EVENT_BUS.register(subscriber);
        }
    }
}
