// Plain stand-in for Minecraft's HitResult (net.minecraft.world.phys.HitResult), not the real class.
package net.minecraft.world.phys;

public record HitResult(Type type, Vec3 location) {
    public enum Type { MISS, BLOCK }

    /** getType */
    public Type m_6662_() {
        return type;
    }
}
