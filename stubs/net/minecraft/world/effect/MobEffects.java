// Plain stand-in for Minecraft's MobEffects (net.minecraft.world.effect.MobEffects), not the real class.
package net.minecraft.world.effect;

public class MobEffects {
    /** darkness */
    public static final MobEffect f_216964_ = new MobEffect();
}
