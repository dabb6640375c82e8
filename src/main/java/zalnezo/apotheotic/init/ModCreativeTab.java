/*
 * Registers one creative tab under the mod id through a deferred register. Its icon and its
 * contents are enchanted books for the mod's enchantments.
 */
package zalnezo.apotheotic.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import zalnezo.apotheotic.ApotheoticZalnezo;
import zalnezo.apotheotic.ModEnchantments;

public class ModCreativeTab {

    /**
     * TAB is created from this register, so it exists only once the register has been processed
     * for the mod.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ApotheoticZalnezo.MOD_ID);

    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.apotheotic_zalnezo"))
            .m_257737_(() -> EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.SALVAGING.get(), 1)))
            .m_257501_((params, output) -> {
                // The two single-level books come first, followed by one ADVANCED_SALVAGING book
                // for each level from 1 to 3, so the tab shows five books.
                output.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.SALVAGING.get(), 1)));
                output.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.GEM_SALVAGING.get(), 1)));
                for (int i = 1; i <= 3; i++) {
                    output.m_246342_(EnchantedBookItem.m_41161_(new EnchantmentInstance(ModEnchantments.ADVANCED_SALVAGING.get(), i)));
                }
            })
            .m_257652_());
}
