// Replacement for Apotheosis' GemInstance.
package dev.shadowsoffire.apotheosis.adventure.socket.gem;

import net.minecraft.world.item.ItemStack;

public record GemInstance(ItemStack gemStack) {
}
