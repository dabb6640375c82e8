package zalnezo.apotheotic.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

/**
 * Enchantment with 3 levels that increases the output count
 * when salvaging.
 * <p>
 * Bonus chance per item per level is configurable, with defaults:
 * <ul>
 *   <li>Level I:   +20% per item</li>
 *   <li>Level II:  +50% per item</li>
 *   <li>Level III: +100% per item</li>
 * </ul>
 * <p>
 * Technical details:
 * <ul>
 *   <li>Maximum level: 3</li>
 *   <li>Cannot be applied to armor at the enchanting table</li>
 *   <li>Treasure enchantment</li>
 * </ul>
 */
public class AdvancedSalvagingEnchantment extends Enchantment {

    /**
     * Same category and hand slots as the other two enchantments, but with RARE instead of
     * VERY_RARE.
     */
    public AdvancedSalvagingEnchantment() {
        super(
                Rarity.RARE,
                EnchantmentCategory.VANISHABLE,
                new EquipmentSlot[] {
                        EquipmentSlot.MAINHAND,
                        EquipmentSlot.OFFHAND
                }
        );
    }

    @Override
    public int m_6586_() {
        // 3 matches the 1 to 3 loop in the creative tab and the three config levels.
        return 3;
    }

    @Override
    public int m_6183_(int level) {
        // Example: level 1 gives 35 and level 3 gives 55. The value below is always 20 higher for
        // the same level.
        return 25 + (level * 10);
    }

    @Override
    public int m_6175_(int level) {
        return 45 + (level * 10);
    }

    @Override
    public boolean m_6591_() {
        // Returns true, which matches the "treasure" line in the class doc.
        return true;
    }

    /**
     * Only armor is refused, and only for this check; other ways of applying the enchantment do
     * not go through it.
     */
    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return !(stack.m_41720_() instanceof ArmorItem);
    }
}
