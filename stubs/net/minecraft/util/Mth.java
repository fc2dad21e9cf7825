// Plain stand-in for Minecraft's Mth (net.minecraft.util.Mth), not the real class.
package net.minecraft.util;

public class Mth {
    /** wrapDegrees: into [-180, 180) */
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** Turns from current toward target by at most maxStep degrees, the short way round. */
    public static float m_14094_(float current, float target, float maxStep) {
        float gap = m_14177_(target - current);
        return current + Math.max(-maxStep, Math.min(maxStep, gap));
    }
}
