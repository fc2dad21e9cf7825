// Plain stand-in for Minecraft's MobEffectInstance (net.minecraft.world.effect.MobEffectInstance), not the real class.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {}
