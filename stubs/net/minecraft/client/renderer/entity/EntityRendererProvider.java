// Plain stand-in for Minecraft's EntityRendererProvider (net.minecraft.client.renderer.entity.EntityRendererProvider), not the real class.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {}
}
