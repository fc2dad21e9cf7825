// Plain stand-in for Minecraft's DamageSource (net.minecraft.world.damagesource.DamageSource), not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity entity) {
    /** getEntity: who caused it */
    public Entity m_7639_() {
        return entity;
    }
}
