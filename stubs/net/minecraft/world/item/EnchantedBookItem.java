// Stand-in for Minecraft's EnchantedBookItem.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
    public static final Item ENCHANTED_BOOK = new Item("minecraft:enchanted_book");

    public static ItemStack m_41161_(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(ENCHANTED_BOOK, 1);
        // Enchants the book directly, whereas Minecraft's books keep stored enchantments instead.
        book.m_41663_(instance.enchantment(), instance.level());
        return book;
    }
}
