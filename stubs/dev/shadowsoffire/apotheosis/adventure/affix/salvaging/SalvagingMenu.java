// Replacement for Apotheosis' salvaging: a small recipe table, output counts rolled on the level's random.
package dev.shadowsoffire.apotheosis.adventure.affix.salvaging;

import java.util.List;
import java.util.function.Predicate;

import dev.shadowsoffire.apotheosis.adventure.Adventure;
import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SalvagingMenu {
    private record Recipe(Predicate<ItemStack> input, Item output, int min, int max) {}

    /**
     * A fixed table here; Apotheosis reads salvaging recipes from data.
     */
    private static final List<Recipe> RECIPES = List.of(
            new Recipe(stack -> stack.m_41720_() == Adventure.Items.GEM.get(), new Item("apotheosis:gem_dust"), 1, 3),
            rarity("common", 1, 2), rarity("uncommon", 1, 3), rarity("rare", 2, 3), rarity("epic", 2, 4), rarity("mythic", 3, 5));

    private static Recipe rarity(String rarity, int min, int max) {
        return new Recipe(stack -> rarity.equals(AffixHelper.getRarity(stack)), new Item("apotheosis:" + rarity + "_material"), min, max);
    }

    /** The outputs of the stack's recipe, or none when no recipe takes it. */
    public static List<ItemStack> salvageItem(Level level, ItemStack stack) {
        for (Recipe recipe : RECIPES) {
            if (recipe.input.test(stack)) return List.of(new ItemStack(recipe.output, level.f_46441_.m_216339_(recipe.min, recipe.max)));
        }
        return List.of();
    }
}
