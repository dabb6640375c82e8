/*
 * Loads the mod, prints its creative tab and what the ingredients tab gains from a
 * content-building event, then stages a kill. A player holding a sword with all three salvaging
 * enchantments kills a mob whose LivingDropsEvent carries three drops: a rare affixed sword with
 * one socketed gem, a loose gem and two rotten flesh. The same drop list is printed before and
 * after the post, so any edits a handler makes show up. Last, it prints the held sword's tooltip.
 */
package example;

import java.util.ArrayList;
import java.util.List;

import dev.shadowsoffire.apotheosis.adventure.Adventure;
import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketHelper;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketedGems;
import dev.shadowsoffire.apotheosis.adventure.socket.gem.GemInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import zalnezo.apotheotic.ApotheoticZalnezo;
import zalnezo.apotheotic.ModEnchantments;
import zalnezo.apotheotic.client.ClientHandler;
import zalnezo.apotheotic.init.ModCreativeTab;

/** Does the game's part: loads the mod, builds the tabs, has a player kill a mob and shows a tooltip. */
public class SalvagingExample {
    public static void main(String[] args) throws Exception {
        // Loading comes first, since the lines below read the mod's registered tab and
        // enchantments.
        ModLoader.load(ApotheoticZalnezo.class, ClientHandler.class);
        System.out.println(ModCreativeTab.TAB.get().getDisplayName().getString() + " tab: " + ModCreativeTab.TAB.get().getDisplayItems());
        BuildCreativeModeTabContentsEvent ingredients = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256968_);
        // The event goes on the mod event bus, not on MinecraftForge.EVENT_BUS, and whatever the
        // listener adds lands in getEntries.
        FMLJavaModLoadingContext.get().getModEventBus().post(ingredients);
        System.out.println("Ingredients tab gained: " + ingredients.getEntries());

        // false means server side; the handler tests expect drops to stay unchanged on a
        // client-side level.
        Level level = new Level(false);
        Item sword = new Item("minecraft:diamond_sword"), gem = Adventure.Items.GEM.get();
        ItemStack weapon = new ItemStack(sword, 1), affixed = new ItemStack(sword, 1);
        weapon.m_41663_(ModEnchantments.SALVAGING.get(), 1);
        weapon.m_41663_(ModEnchantments.GEM_SALVAGING.get(), 1);
        // Level 3 is the level at which the handler tests expect each salvaged unit to double.
        weapon.m_41663_(ModEnchantments.ADVANCED_SALVAGING.get(), 3);
        Player player = new Player(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        AffixHelper.setRarity(affixed, "rare");
        SocketHelper.setGems(affixed, new SocketedGems(List.of(new GemInstance(new ItemStack(gem, 1)))));
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : List.of(affixed, new ItemStack(gem, 1), new ItemStack(new Item("minecraft:rotten_flesh"), 2))) {
            drops.add(new ItemEntity(level, 10, 64, 10, stack));
        }
        System.out.println("Drops before: " + drops.stream().map(ItemEntity::m_32055_).toList() + ", the sword " + affixed.tag);
        // The damage source credits the player, and the printout below reads the same list object,
        // so changes made in place appear there.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(new LivingEntity(level, 10, 64, 10), new DamageSource(player), drops));
        System.out.println("Drops after:  " + drops.stream().map(ItemEntity::m_32055_).toList());
        System.out.println("Tooltip of the held sword:");
        // getTooltipLines posts ItemTooltipEvent, so lines added by listeners are printed too.
        weapon.getTooltipLines().forEach(line -> System.out.println("  " + line.getString()));
    }
}
