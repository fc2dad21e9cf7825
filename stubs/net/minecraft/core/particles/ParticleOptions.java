// Plain stand-in for Minecraft's ParticleOptions (net.minecraft.core.particles.ParticleOptions), not the real class.
package net.minecraft.core.particles;

public interface ParticleOptions {}
