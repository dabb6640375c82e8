// Stand-in for Minecraft's Enchantment with vanilla defaults; named from its registry entry.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    /**
     * Ignores its arguments, which Minecraft's Enchantment stores.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public boolean m_6591_() { return false; }
    /**
     * Always returns true, whereas Forge's default defers to the item and category.
     */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return true; }
    public String m_44704_() { return "enchantment." + toString().replace(':', '.'); }
    public String toString() { return ForgeRegistries.ENCHANTMENTS.getKey(this); }
    public enum Rarity { RARE, VERY_RARE }
}
