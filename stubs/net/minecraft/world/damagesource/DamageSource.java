// Stand-in for Minecraft's DamageSource: the entity credited with the damage, if any.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(Entity m_7639_) {
}
