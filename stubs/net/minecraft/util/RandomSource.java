// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

/**
 * A class built on java.util.Random; Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public float m_188501_() { return nextFloat(); }
    public int m_216339_(int min, int max) { return min + nextInt(max - min + 1); }
}
