/*
 * Tests how the mod reacts to a kill by posting LivingDropsEvent on the Forge bus and then reading
 * the same drop list back. Helpers build enchanted swords, loose gems, and affixed gear with a
 * rarity and socketed gems. kill turns the final drops into "count item" strings and checks that
 * every drop added during the post sits at the mob's position with a pickup delay of 10. Salvage
 * counts are rolled on the level's random, so most patterns accept a range.
 */
package zalnezo.apotheotic.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import zalnezo.apotheotic.ApotheoticZalnezo;
import zalnezo.apotheotic.ModEnchantments;
import zalnezo.apotheotic.client.ClientHandler;
import zalnezo.apotheotic.config.ModConfig;

class SalvagingHandlerTest {
    private static final Item SWORD = new Item("minecraft:diamond_sword");

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(ApotheoticZalnezo.class, ClientHandler.class);
    }

    @AfterEach
    void restoreConfig() {
        // Puts both switches back to true after each test, so a test that turns one off leaves the
        // next test with the setting the others expect.
        ModConfig.ENABLE_ADVANCED_SALVAGING.set(true);
        ModConfig.STRIP_GEMS.set(true);
    }

    /**
     * A level of 0 still adds a map entry, which reads as 0, so weapon(0, 1, 0) has Gem Salvaging
     * only.
     */
    private static ItemStack weapon(int salvaging, int gemSalvaging, int advancedSalvaging) {
        ItemStack weapon = new ItemStack(SWORD, 1);
        weapon.m_41663_(ModEnchantments.SALVAGING.get(), salvaging);
        weapon.m_41663_(ModEnchantments.GEM_SALVAGING.get(), gemSalvaging);
        weapon.m_41663_(ModEnchantments.ADVANCED_SALVAGING.get(), advancedSalvaging);
        return weapon;
    }

    private static ItemStack gem() {
        return new ItemStack(Adventure.Items.GEM.get(), 1);
    }

    private static ItemStack affixed(String rarity, ItemStack... gems) {
        ItemStack gear = new ItemStack(SWORD, 1);
        AffixHelper.setRarity(gear, rarity);
        // One socket is made per gem given; with no gems the gear has an empty gem list.
        SocketHelper.setGems(gear, new SocketedGems(Stream.of(gems).map(GemInstance::new).toList()));
        return gear;
    }

    private static Player player(boolean clientSide, ItemStack mainHand, ItemStack offHand) {
        Player player = new Player(new Level(clientSide));
        player.setItemSlot(EquipmentSlot.MAINHAND, mainHand);
        player.setItemSlot(EquipmentSlot.OFFHAND, offHand);
        return player;
    }

    private static Player player(ItemStack mainHand) {
        return player(false, mainHand, ItemStack.EMPTY);
    }

    /** The drops, as "count item", once the killer has killed a mob that drops these stacks. */
    private static List<String> kill(LivingEntity killer, ItemStack... stacks) {
        Level level = killer.m_9236_();
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : stacks) drops.add(new ItemEntity(level, 0, 0, 0, stack));
        // A snapshot of the original entities: contains compares by identity, because ItemEntity
        // keeps Object.equals, so anything else in drops afterwards was added during the post.
        List<ItemEntity> given = List.copyOf(drops);
        // The mob dies at 3, 70, -4, away from the drops' 0, 0, 0, so the check below shows that
        // added drops take the mob's position.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(new LivingEntity(level, 3, 70, -4), new DamageSource(killer), drops));
        for (ItemEntity added : drops.stream().filter(drop -> !given.contains(drop)).toList()) {
            assertEquals(List.of(3.0, 70.0, -4.0), List.of(added.m_20182_().f_82479_, added.m_20182_().f_82480_, added.m_20182_().f_82481_));
            assertEquals(10, added.getPickupDelay());
        }
        return drops.stream().map(drop -> drop.m_32055_().m_41613_() + " " + drop.m_32055_().m_41720_()).toList();
    }

    private static void assertDrops(List<String> drops, String... patterns) {
        assertEquals(patterns.length, drops.size(), drops.toString());
        // Each string must match the whole regular expression, so "[23] apotheosis:rare_material"
        // accepts a count of 2 or 3.
        for (int i = 0; i < patterns.length; i++) assertTrue(drops.get(i).matches(patterns[i]), drops.toString());
    }

    @Test
    void salvagingReplacesAffixedGearAndKeepsTheRest() {
        ItemStack flesh = new ItemStack(new Item("minecraft:rotten_flesh"), 2);
        // Flesh, the loose gem and the no_recipe sword, which no recipe takes, keep their order.
        // The rare sword is removed, and 2 or 3 rare material is expected at the end.
        assertDrops(kill(player(weapon(1, 0, 0)), flesh, affixed("rare"), gem(), affixed("no_recipe")),
                "2 minecraft:rotten_flesh", "1 apotheosis:gem", "1 minecraft:diamond_sword", "[23] apotheosis:rare_material");
    }

    @Test
    void gemSalvagingSalvagesLooseGemsAndLeavesGearIntact() {
        ItemStack gear = affixed("rare", gem());
        // The loose gem must become 1 to 3 gem dust, added after the gear, while the gear stays
        // whole and keeps its socketed gem.
        assertDrops(kill(player(weapon(0, 1, 0)), gem(), gear), "1 minecraft:diamond_sword", "[1-3] apotheosis:gem_dust");
        assertEquals(1, SocketHelper.getGems(gear).gems().size());
    }

    @Test
    void strippedGemsAreSalvagedOrDroppedAndStayInTheGearWhenStrippingIsOff() {
        // Common gear must give 1 or 2 material, and each of its two stripped gems must become gem
        // dust.
        assertDrops(kill(player(weapon(1, 1, 0)), affixed("common", gem(), gem())),
                "[12] apotheosis:common_material", "[1-3] apotheosis:gem_dust", "[1-3] apotheosis:gem_dust");
        // Without Gem Salvaging, the stripped gem drops as a gem.
        assertDrops(kill(player(weapon(1, 0, 0)), affixed("common", gem())), "[12] apotheosis:common_material", "1 apotheosis:gem");
        // Gear that no recipe takes stays a sword, yet its gem is still expected as a separate
        // drop.
        assertDrops(kill(player(weapon(1, 0, 0)), affixed("no_recipe", gem())), "1 minecraft:diamond_sword", "1 apotheosis:gem");
        ModConfig.STRIP_GEMS.set(false);
        // With stripping off, only 2 to 4 epic material must come out, with no gem and no dust.
        assertDrops(kill(player(weapon(1, 1, 0)), affixed("epic", gem())), "[2-4] apotheosis:epic_material");
    }

    /** The salvage of one mythic piece, on a level whose random always starts the same. */
    private static int salvagedCount(int advancedSalvaging) {
        Player player = player(weapon(1, 0, advancedSalvaging));
        // Seeding with 7 makes every call roll alike, so the counts for different levels can be
        // compared.
        player.m_9236_().f_46441_.setSeed(7);
        return Integer.parseInt(kill(player, affixed("mythic")).get(0).split(" ")[0]);
    }

    @Test
    void advancedSalvagingAtFullChanceDoublesEveryUnit() {
        // With the switch on, level 3 must double the seeded count: for example, 4 mythic material
        // becomes 8.
        assertEquals(2 * salvagedCount(0), salvagedCount(3));
    }

    @Test
    void noBonusWhenTurnedOffOrTheLevelIsOutOfRange() {
        int plain = salvagedCount(0);
        assertEquals(plain, salvagedCount(4));
        ModConfig.ENABLE_ADVANCED_SALVAGING.set(false);
        assertEquals(plain, salvagedCount(3));
    }

    @Test
    void dropsStayForKillsNotByAServerSidePlayer() {
        // A mob, not a player, holds both enchantments, and the drops must stay as given; the same
        // holds for a player on a client-side level.
        LivingEntity mob = new LivingEntity(new Level(false), 0, 64, 0);
        mob.setItemSlot(EquipmentSlot.MAINHAND, weapon(1, 1, 0));
        assertDrops(kill(mob, affixed("rare"), gem()), "1 minecraft:diamond_sword", "1 apotheosis:gem");
        assertDrops(kill(player(true, weapon(1, 1, 0), ItemStack.EMPTY), affixed("rare"), gem()), "1 minecraft:diamond_sword", "1 apotheosis:gem");
    }

    @Test
    void offHandCountsOnlyWhenTheMainHandHasNeitherEnchantment() {
        // A main hand with only level-0 entries lets the off hand's Salvaging count, so the
        // uncommon gear gives 1 to 3 material.
        assertDrops(kill(player(false, weapon(0, 0, 0), weapon(1, 0, 0)), affixed("uncommon")), "[1-3] apotheosis:uncommon_material");
        // With Gem Salvaging in the main hand, the off hand is ignored and the gear stays a sword.
        assertDrops(kill(player(false, weapon(0, 1, 0), weapon(1, 0, 0)), affixed("uncommon")), "1 minecraft:diamond_sword");
    }
}
