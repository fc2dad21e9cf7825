// Plain stand-in for Minecraft's ParticleType (net.minecraft.core.particles.ParticleType), not the real class.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {}
