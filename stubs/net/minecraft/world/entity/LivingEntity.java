// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);

    public LivingEntity(Level level, double x, double y, double z) { super(level, x, y, z); }
    /**
     * Just stores the stack, whereas Minecraft's LivingEntity leaves this method abstract.
     */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { slots.put(slot, stack); }
    public ItemStack m_21205_() { return slots.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.EMPTY); }
    public ItemStack m_21206_() { return slots.getOrDefault(EquipmentSlot.OFFHAND, ItemStack.EMPTY); }
}
