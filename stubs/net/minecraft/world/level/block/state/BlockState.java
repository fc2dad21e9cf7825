// Plain stand-in for Minecraft's BlockState (net.minecraft.world.level.block.state.BlockState), not the real class.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block, FluidState fluid) {
    /** isAir */
    public boolean m_60795_() {
        return block == Blocks.f_50016_;
    }

    /** getFluidState */
    public FluidState m_60819_() {
        return fluid;
    }
}
