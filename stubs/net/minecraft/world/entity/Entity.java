// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    /**
     * Never changes, unlike the position of a Minecraft entity.
     */
    private final Vec3 position;

    public Entity(Level level, double x, double y, double z) { this.level = level; this.position = new Vec3(x, y, z); }
    public Level m_9236_() { return level; }
    public Vec3 m_20182_() { return position; }
}
