// Replacement for Apotheosis' SocketHelper: the gems socketed in a stack, kept in its data.
package dev.shadowsoffire.apotheosis.adventure.socket;

import net.minecraft.world.item.ItemStack;

public class SocketHelper {
    public static SocketedGems getGems(ItemStack stack) { return (SocketedGems) stack.tag.getOrDefault("gems", SocketedGems.EMPTY); }
    public static void setGems(ItemStack stack, SocketedGems gems) { stack.tag.put("gems", gems); }
}
