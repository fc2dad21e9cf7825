// Plain stand-in for Minecraft's RandomSource (net.minecraft.util.RandomSource), not the real class.
package net.minecraft.util;

import java.util.Random;

public record RandomSource(Random random) {
    /** nextFloat */
    public float m_188501_() {
        return random.nextFloat();
    }
}
