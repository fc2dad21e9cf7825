// Plain stand-in for Minecraft's Blocks (net.minecraft.world.level.block.Blocks), not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.FluidState;

public class Blocks {
    /** air */
    public static final Block f_50016_ = new Block(FluidState.EMPTY);
    /** dirt */
    public static final Block f_50493_ = new Block(FluidState.EMPTY);
    /** water */
    public static final Block f_49990_ = new Block(FluidState.WATER);
}
