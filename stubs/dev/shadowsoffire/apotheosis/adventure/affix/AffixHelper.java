// Replacement for Apotheosis' AffixHelper: affixed gear carries its affix rarity in its data.
package dev.shadowsoffire.apotheosis.adventure.affix;

import net.minecraft.world.item.ItemStack;

public class AffixHelper {
    public static void setRarity(ItemStack stack, String rarity) { stack.tag.put("rarity", rarity); }
    public static String getRarity(ItemStack stack) { return (String) stack.tag.get("rarity"); }
    public static boolean hasAffixes(ItemStack stack) { return getRarity(stack) != null; }
}
