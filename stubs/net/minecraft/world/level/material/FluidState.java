// Plain stand-in for Minecraft's FluidState (net.minecraft.world.level.material.FluidState), not the real class.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(TagKey<FluidState> tag) {
    public static final FluidState EMPTY = new FluidState(null);
    public static final FluidState WATER = new FluidState(FluidTags.f_13131_);

    /** is: the fluid carries this tag */
    public boolean m_205070_(TagKey<FluidState> key) {
        return tag == key;
    }
}
