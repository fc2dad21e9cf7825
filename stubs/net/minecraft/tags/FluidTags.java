// Plain stand-in for Minecraft's FluidTags (net.minecraft.tags.FluidTags), not the real class.
package net.minecraft.tags;

import net.minecraft.world.level.material.FluidState;

public class FluidTags {
    /** water */
    public static final TagKey<FluidState> f_13131_ = new TagKey<>("water");
}
