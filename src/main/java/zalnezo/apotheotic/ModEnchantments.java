package zalnezo.apotheotic;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import zalnezo.apotheotic.enchantment.AdvancedSalvagingEnchantment;
import zalnezo.apotheotic.enchantment.GemSalvagingEnchantment;
import zalnezo.apotheotic.enchantment.SalvagingEnchantment;

/**
 * Registration of custom enchantments.
 * <p>
 * This class uses Forge's DeferredRegister to manage registration
 * of enchantments, and their RegistryObjects are made available
 * for use elsewhere in the mod.
 */
public class ModEnchantments {

    // DeferredRegister for enchantments, using the ModID "apotheotic_zalnezo"
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ApotheoticZalnezo.MOD_ID);

    // Salvaging enchantment
    public static final RegistryObject<SalvagingEnchantment> SALVAGING = ENCHANTMENTS.register("salvaging", SalvagingEnchantment::new);

    // Advanced Salvaging enchantment — extra output with % chance
    public static final RegistryObject<AdvancedSalvagingEnchantment> ADVANCED_SALVAGING = ENCHANTMENTS.register("advanced_salvaging", AdvancedSalvagingEnchantment::new);

    // Gem Salvaging enchantment
    public static final RegistryObject<GemSalvagingEnchantment> GEM_SALVAGING = ENCHANTMENTS.register("gem_salvaging", GemSalvagingEnchantment::new);
}
