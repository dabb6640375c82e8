// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    public final Map<String, Object> tag = new HashMap<>();

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41769_(int amount) { count += amount; }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        copy.tag.putAll(tag);
        return copy;
    }

    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    public Map<Enchantment, Integer> getAllEnchantments() { return enchantments; }
    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    /** The tooltip as the game builds it: the name, a line per enchantment, then ItemTooltipEvent. */
    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(Component.m_237115_(item.getDescriptionId())));
        // Numerals here are repeated I's, so 4 gives IIII; Minecraft translates an
        // enchantment.level key instead.
        enchantments.forEach((enchantment, level) -> lines.add(Component.m_237115_(enchantment.m_44704_())
                .m_130946_(enchantment.m_6586_() == 1 ? "" : " " + "I".repeat(level))));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }

    public String toString() { return count + " " + item + (enchantments.isEmpty() ? "" : " " + enchantments); }
}
