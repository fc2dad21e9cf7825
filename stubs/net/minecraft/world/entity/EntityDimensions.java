// Plain stand-in for Minecraft's EntityDimensions (net.minecraft.world.entity.EntityDimensions), not the real class.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    /** scalable */
    public static EntityDimensions m_20395_(float width, float height) {
        return new EntityDimensions(width, height);
    }
}
