// Plain stand-in for Minecraft's Block (net.minecraft.world.level.block.Block), not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Block {
    private final BlockState defaultState;

    public Block(FluidState fluid) {
        defaultState = new BlockState(this, fluid);
    }

    /** defaultBlockState */
    public BlockState m_49966_() {
        return defaultState;
    }
}
