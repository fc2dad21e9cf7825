// Plain stand-in for Minecraft's MobEffect (net.minecraft.world.effect.MobEffect), not the real class.
package net.minecraft.world.effect;

public class MobEffect {}
