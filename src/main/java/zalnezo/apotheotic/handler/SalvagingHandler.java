/*
 * Replaces the drops of an entity killed by a player with salvage outputs when the player's held
 * item has the SALVAGING or GEM_SALVAGING enchantment. The main hand is checked first and the off
 * hand only as a fallback. The ADVANCED_SALVAGING level is read from that same item, and the
 * config turns it into a chance for extra output. The loop only collects removals, gem copies and
 * new stacks into side lists. Gems are then salvaged or passed through whole, and all changes are
 * written to the drops collection in one step at the end.
 */
package zalnezo.apotheotic.handler;

import dev.shadowsoffire.apotheosis.adventure.Adventure;
import dev.shadowsoffire.apotheosis.adventure.affix.AffixHelper;
import dev.shadowsoffire.apotheosis.adventure.affix.salvaging.SalvagingMenu;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketHelper;
import dev.shadowsoffire.apotheosis.adventure.socket.SocketedGems;
import dev.shadowsoffire.apotheosis.adventure.socket.gem.GemInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import zalnezo.apotheotic.ModEnchantments;
import zalnezo.apotheotic.config.ModConfig;

public class SalvagingHandler {

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {
        Level level = event.getEntity().m_9236_();
        // Returns at once when the level's f_46443_ flag is set, so the rest runs only when it is
        // false.
        if (level.f_46443_) return;

        DamageSource source = event.getSource();
        // Only kills whose source entity is a Player go on; the matched player supplies the held
        // items checked below.
        if (!(source.m_7639_() instanceof Player player)) return;

        // Main hand first, off hand only if the main hand has neither enchantment
        ItemStack weapon = player.m_21205_();
        boolean hasSalvaging = weapon.getEnchantmentLevel(ModEnchantments.SALVAGING.get()) > 0;
        boolean hasGemSalvaging = weapon.getEnchantmentLevel(ModEnchantments.GEM_SALVAGING.get()) > 0;

        if (!hasSalvaging && !hasGemSalvaging) {
            weapon = player.m_21206_();
            hasSalvaging = weapon.getEnchantmentLevel(ModEnchantments.SALVAGING.get()) > 0;
            hasGemSalvaging = weapon.getEnchantmentLevel(ModEnchantments.GEM_SALVAGING.get()) > 0;
            if (!hasSalvaging && !hasGemSalvaging) return;
        }

        // The bonus level comes from whichever hand passed the check, so a level on the other hand
        // is ignored.
        int bonusLevel = weapon.getEnchantmentLevel(ModEnchantments.ADVANCED_SALVAGING.get());
        float bonusChance = ModConfig.getBonusChance(bonusLevel);

        Collection<ItemEntity> drops = event.getDrops();
        // Changes are buffered here and applied after the loop, because the drops collection is
        // being iterated.
        List<ItemEntity> toRemove = new ArrayList<>();
        List<ItemStack> toAdd = new ArrayList<>();
        List<ItemStack> gemsToSalvage = new ArrayList<>();

        boolean stripGems = ModConfig.STRIP_GEMS.get();

        for (ItemEntity entity : drops) {
            if (entity == null) continue;
            ItemStack stack = entity.m_32055_();
            if (stack == null || stack.m_41619_()) continue;

            // Loose gem items are taken out of the drops only with gem salvaging; otherwise they
            // stay as ordinary drops and never reach the affix path.
            if (stack.m_41720_() == Adventure.Items.GEM.get()) {
                if (hasGemSalvaging) {
                    gemsToSalvage.add(stack.m_41777_());
                    toRemove.add(entity);
                }
                continue;
            }

            if (!AffixHelper.hasAffixes(stack)) continue;
            if (!hasSalvaging) continue;

            if (stripGems) {
                SocketedGems socketedGems = SocketHelper.getGems(stack);
                if (!socketedGems.isEmpty()) {
                    for (GemInstance gem : socketedGems) {
                        ItemStack gemStack = gem.gemStack();
                        if (!gemStack.m_41619_()) {
                            gemsToSalvage.add(gemStack.m_41777_());
                        }
                    }
                    // Gems are cleared from the item before salvaging so they are not lost with
                    // it; the copies are salvaged with gem salvaging, else dropped as gem items.
                    SocketHelper.setGems(stack, SocketedGems.EMPTY);
                }
            }

            List<ItemStack> outputs = SalvagingMenu.salvageItem(level, stack);
            // An empty result leaves the entity in the drops, but any gems already stripped from
            // it stay in gemsToSalvage.
            if (outputs.isEmpty()) continue;

            toRemove.add(entity);
            outputs = applyBonus(outputs, bonusChance, level);
            for (ItemStack out : outputs) {
                if (!out.m_41619_()) toAdd.add(out);
            }
        }

        if (hasGemSalvaging) {
            for (ItemStack gemStack : gemsToSalvage) {
                List<ItemStack> outputs = SalvagingMenu.salvageItem(level, gemStack);
                if (outputs.isEmpty()) continue;
                outputs = applyBonus(outputs, bonusChance, level);
                for (ItemStack out : outputs) {
                    if (!out.m_41619_()) toAdd.add(out);
                }
            }
        } else {
            // Without gem salvaging, only stripped gems can be here, since loose gems are
            // collected only when hasGemSalvaging is true.
            toAdd.addAll(gemsToSalvage);
        }

        // Nothing was consumed or stripped, so the drop list is left exactly as the event gave it.
        if (toRemove.isEmpty() && toAdd.isEmpty()) return;

        // Every added stack becomes a new entity at the dead entity's position, with m_32010_(10)
        // applied to each.
        drops.removeAll(toRemove);
        Vec3 pos = event.getEntity().m_20182_();
        for (ItemStack stack : toAdd) {
            ItemEntity entity = new ItemEntity(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, stack);
            entity.m_32010_(10);
            drops.add(entity);
        }
    }

    // Each item in a stack gets an independent chance to add one more
    private List<ItemStack> applyBonus(List<ItemStack> outputs, float bonusChance, Level level) {
        // A chance of zero or below skips the random draws and returns the list untouched.
        if (bonusChance <= 0) return outputs;

        // Stacks are changed in place and the same list is returned. Example: a count of 4, chance
        // 0.25 and draws 0.1, 0.5, 0.2, 0.9 give extra 2, which is passed to m_41769_.
        for (ItemStack out : outputs) {
            int count = out.m_41613_();
            int extra = 0;
            for (int i = 0; i < count; i++) {
                if (level.f_46441_.m_188501_() < bonusChance) extra++;
            }
            if (extra > 0) out.m_41769_(extra);
        }
        return outputs;
    }
}
