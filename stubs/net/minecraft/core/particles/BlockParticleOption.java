// Plain stand-in for Minecraft's BlockParticleOption (net.minecraft.core.particles.BlockParticleOption), not the real class.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) implements ParticleOptions {}
