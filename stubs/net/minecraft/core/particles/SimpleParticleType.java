// Plain stand-in for Minecraft's SimpleParticleType (net.minecraft.core.particles.SimpleParticleType), not the real class.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {}
