// Plain stand-in for Minecraft's EntityRenderer (net.minecraft.client.renderer.entity.EntityRenderer), not the real
// class: nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract void render(T entity, float partialTick);
}
