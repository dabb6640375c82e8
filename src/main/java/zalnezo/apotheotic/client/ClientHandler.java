/*
 * Adds a description line under each enchantment line of an item tooltip, on the client only. The
 * handler reads the stack's enchantments and walks the tooltip. When a line's translation key
 * equals an enchantment's description id, it inserts "<id>.desc" right after that line, but only
 * if that key has a translation.
 */
package zalnezo.apotheotic.client;

import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import zalnezo.apotheotic.ApotheoticZalnezo;

/**
 * Client-only tooltip handler for enchantment descriptions.
 * <p>
 * Adds a dark gray italic description line below any enchantment on items
 * whose translation key {@code <enchantment description id>.desc} exists.
 */
@Mod.EventBusSubscriber(modid = ApotheoticZalnezo.MOD_ID, value = Dist.CLIENT)
public class ClientHandler {

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;

        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(stack);
        // Items without enchantments return before the tooltip is scanned.
        if (enchants.isEmpty()) return;

        var tooltip = event.getToolTip();
        // The size is read on every pass because inserting grows the list. Example: with [name,
        // salvaging] the line at i=1 matches, a description goes in at 2, and i=2 then reads that
        // description line; its key ends in ".desc", so it matches nothing and gets nothing.
        for (int i = 0; i < tooltip.size(); i++) {
            var line = tooltip.get(i);
            var contents = line.m_214077_();
            if (contents instanceof TranslatableContents trans) {
                for (Enchantment ench : enchants.keySet()) {
                    if (ench != null && trans.m_237508_().equals(ench.m_44704_())) {
                        String descKey = ench.m_44704_() + ".desc";
                        if (I18n.m_118936_(descKey)) {
                            tooltip.add(i + 1, Component.m_237115_(descKey)
                                    .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
                        }
                        // The loop stops at the first matching enchantment, so a line gets at most
                        // one description.
                        break;
                    }
                }
            }
        }
    }
}
