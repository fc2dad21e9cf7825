// Plain stand-in for Minecraft's client (net.minecraft.client.Minecraft), not the real class: its player, and the
// entity renderers the mods registered; each tick runs the player, then renders each entity that has a renderer.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** player */
    public LocalPlayer f_91074_;
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void tick() {
        f_91074_.m_8119_();
        for (Entity e : new ArrayList<>(f_91074_.m_9236_().entities)) {
            EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(e.m_6095_());
            if (renderer != null) renderer.render(e, 0.0F);
        }
    }
}
