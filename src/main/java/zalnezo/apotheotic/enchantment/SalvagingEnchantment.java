/*
 * Defines a very rare, single-level enchantment for the main hand or off hand. Its costs and table
 * rule match GemSalvagingEnchantment.
 */
package zalnezo.apotheotic.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Custom enchantment "Salvaging".
 * <p>
 * Technical details:
 * <ul>
 *   <li>Maximum level: 1</li>
 *   <li>Cannot be applied to armor at the enchanting table</li>
 * </ul>
 */
public class SalvagingEnchantment extends Enchantment {

    public SalvagingEnchantment() {
        super(
                Rarity.VERY_RARE,
                EnchantmentCategory.VANISHABLE,
                new EquipmentSlot[] {
                        EquipmentSlot.MAINHAND,
                        EquipmentSlot.OFFHAND
                }
        );
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 is the only level, and it gives 15 + (1 - 1) * 15 = 15.
        return 15 + (level - 1) * 15;
    }

    @Override
    public int m_6175_(int level) {
        // This uses super's minimum-cost formula, not the override above, and then adds 50.
        return super.m_6183_(level) + 50;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        // Stacks whose item is an ArmorItem are turned down at the enchanting table.
        return !(stack.m_41720_() instanceof ArmorItem);
    }
}
