/*
 * Checks what loading the mod sets up, loading it once for the whole class. It covers the three
 * enchantments and the tab under their registry names, the enchantments' costs and rules, and the
 * tab's title, icon and books. It also covers which tabs gain the books, the descriptions added to
 * tooltips and the values read from config. Books are compared through their enchantment maps
 * against fiveBooks, which fixes both their contents and their order.
 */
package zalnezo.apotheotic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalnezo.apotheotic.client.ClientHandler;
import zalnezo.apotheotic.config.ModConfig;
import zalnezo.apotheotic.init.ModCreativeTab;

class ModStartTest {
    private static final ItemStack SWORD = new ItemStack(new Item("minecraft:diamond_sword"), 1);

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ApotheoticZalnezo.class, ClientHandler.class);
    }

    private static Enchantment enchantment(String name) {
        // Prefixes the mod's namespace, so "salvaging" looks up "apotheotic_zalnezo:salvaging".
        return ForgeRegistries.ENCHANTMENTS.getValue("apotheotic_zalnezo:" + name);
    }

    /** Each stack's enchantments, once it is checked to be an enchanted book. */
    private static List<Map<Enchantment, Integer>> books(List<ItemStack> stacks) {
        // Fails on the first stack that is not an enchanted book, before any maps are read.
        stacks.forEach(stack -> assertSame(EnchantedBookItem.ENCHANTED_BOOK, stack.m_41720_()));
        return stacks.stream().map(EnchantmentHelper::m_44831_).toList();
    }

    private static List<Map<Enchantment, Integer>> fiveBooks() {
        Enchantment advanced = ModEnchantments.ADVANCED_SALVAGING.get();
        // Salvaging I, Gem Salvaging I, then Advanced Salvaging I, II and III.
        return List.of(Map.of(ModEnchantments.SALVAGING.get(), 1), Map.of(ModEnchantments.GEM_SALVAGING.get(), 1),
                Map.of(advanced, 1), Map.of(advanced, 2), Map.of(advanced, 3));
    }

    @Test
    void startRegistersTheEnchantmentsAndTheTab() {
        assertSame(ModEnchantments.SALVAGING.get(), enchantment("salvaging"));
        assertSame(ModEnchantments.GEM_SALVAGING.get(), enchantment("gem_salvaging"));
        assertSame(ModEnchantments.ADVANCED_SALVAGING.get(), enchantment("advanced_salvaging"));
        assertSame(ModCreativeTab.TAB.get(), Registries.f_279569_.getValue("apotheotic_zalnezo:tab"));
    }

    @Test
    void enchantmentRules() {
        ItemStack helmet = new ItemStack(new ArmorItem("minecraft:diamond_helmet"), 1);
        for (String name : List.of("salvaging", "gem_salvaging", "advanced_salvaging")) {
            Enchantment e = enchantment(name);
            boolean advanced = name.startsWith("advanced");
            // The advanced one must give m_6586_ 3, m_6183_ 35 and 45 for levels 1 and 2, m_6175_
            // 55 and 65, and m_6591_ true; the other two must give 1, 15 and 30, 61 and 71, and
            // false; name labels any failure.
            assertEquals(advanced ? List.of(3, 35, 45, 55, 65, true) : List.of(1, 15, 30, 61, 71, false),
                    List.of(e.m_6586_(), e.m_6183_(1), e.m_6183_(2), e.m_6175_(1), e.m_6175_(2), e.m_6591_()), name);
            // Built from the registry key with ':' turned into '.', so salvaging gives
            // enchantment.apotheotic_zalnezo.salvaging.
            assertEquals("enchantment.apotheotic_zalnezo." + name, e.m_44704_());
            // Each of the three must accept the sword and refuse the helmet.
            assertEquals(List.of(true, false), List.of(e.canApplyAtEnchantingTable(SWORD), e.canApplyAtEnchantingTable(helmet)));
        }
    }

    @Test
    void modTabHasItsTitleIconAndFiveBooks() {
        CreativeModeTab tab = ModCreativeTab.TAB.get();
        assertEquals("Apotheotic Zalnezo", tab.getDisplayName().getString());
        assertEquals(fiveBooks().subList(0, 1), books(List.of(tab.getIconItem())));
        // getDisplayItems runs the tab's generator, which must output exactly the five books, in
        // order.
        assertEquals(fiveBooks(), books(tab.getDisplayItems()));
    }

    @Test
    void onlyTheIngredientsTabGainsTheFiveBooks() {
        BuildCreativeModeTabContentsEvent ingredients = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
        // Combat serves as a control: the listener must add nothing to it.
        BuildCreativeModeTabContentsEvent combat = new BuildCreativeModeTabContentsEvent(ResourceKey.create("minecraft:combat"));
        FMLJavaModLoadingContext.get().getModEventBus().post(ingredients);
        FMLJavaModLoadingContext.get().getModEventBus().post(combat);
        assertEquals(fiveBooks(), books(ingredients.getEntries()));
        assertEquals(List.of(), combat.getEntries());
    }

    @Test
    void tooltipGetsADescriptionUnderEachEnchantmentThatHasOne() {
        ItemStack sword = SWORD.m_41777_();
        // Salvaging, Gem Salvaging and Advanced Salvaging III, the books' levels put on in turn
        fiveBooks().forEach(sword.getAllEnchantments()::putAll);
        String gemKey = "enchantment.apotheotic_zalnezo.gem_salvaging.desc";
        // Removes the Gem Salvaging description for this one call, so it stands for an enchantment
        // that has none; remove returns the text, which is put back right after.
        String gemDescription = I18n.LANGUAGE.remove(gemKey);
        List<Component> lines = sword.getTooltipLines();
        I18n.LANGUAGE.put(gemKey, gemDescription);
        // Advanced Salvaging shows once, as III, because each later putAll replaces the same key
        // in place. Salvaging and Gem Salvaging get no numeral because their m_6586_ is 1. No line
        // follows Gem Salvaging, whose description key was removed.
        assertEquals(List.of("item.minecraft.diamond_sword", "Salvaging", I18n.m_118938_("enchantment.apotheotic_zalnezo.salvaging.desc"),
                "Gem Salvaging", "Advanced Salvaging III", I18n.m_118938_("enchantment.apotheotic_zalnezo.advanced_salvaging.desc")),
                lines.stream().map(Component::getString).toList());
        // The description line at index 2 must carry dark gray, then italic.
        assertEquals(List.of(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC), ((MutableComponent) lines.get(2)).formats);
    }

    @Test
    void configIsReadFromItsFileWithRangesClampedAndDefaultsForTheRest() {
        // Expects LEVEL_1_BONUS 20.0, LEVEL_2_BONUS -100.0 and STRIP_GEMS true, as loaded at
        // start.
        assertEquals(List.of(20.0, -100.0, true), List.of(ModConfig.LEVEL_1_BONUS.get(), ModConfig.LEVEL_2_BONUS.get(), ModConfig.STRIP_GEMS.get()));
    }
}
