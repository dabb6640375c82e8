/*
 * Sets up the mod when it loads. The constructor registers the common config as MOD_ID + ".toml",
 * attaches the enchantment and creative-tab deferred registers to the mod event bus, adds
 * addCreative as a tab-contents listener, and puts a SalvagingHandler on Forge's game bus. When
 * tabs are built, addCreative adds books for the registered enchantments to one creative tab.
 */
package zalnezo.apotheotic;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import zalnezo.apotheotic.handler.SalvagingHandler;
import zalnezo.apotheotic.init.ModCreativeTab;

@Mod(ApotheoticZalnezo.MOD_ID)
public class ApotheoticZalnezo {

    /**
     * MOD_ID also names the config file and is the namespace of the enchantments and the tab.
     */
    public static final String MOD_ID = "apotheotic_zalnezo";
    public static final Logger LOGGER = LogManager.getLogger();

    public ApotheoticZalnezo() {
        // Register config
        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                zalnezo.apotheotic.config.ModConfig.SPEC,
                MOD_ID + ".toml"
        );

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Both registers are attached during construction, so their entries exist before
        // addCreative calls get() on them.
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModCreativeTab.TABS.register(modBus);

        modBus.addListener(this::addCreative);

        // SalvagingHandler goes on MinecraftForge.EVENT_BUS, not on modBus.
        MinecraftForge.EVENT_BUS.register(new SalvagingHandler());
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Only one tab key gets books; any other tab is left as it is.
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.SALVAGING.get(), 1)));
            event.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.GEM_SALVAGING.get(), 1)));

            for (int i = 1; i <= 3; i++) {
                event.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.ADVANCED_SALVAGING.get(), i)));
            }
        }
    }
}
