// Plain stand-in for Minecraft's FallingBlockEntity (net.minecraft.world.entity.item.FallingBlockEntity), not the
// real class: it takes its block out of the level and stays where it was made.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private static final EntityType<FallingBlockEntity> TYPE = EntityType.Builder.<FallingBlockEntity>m_20704_(null, MobCategory.MISC)
            .m_20699_(0.98F, 0.98F).m_20712_("minecraft:falling_block");

    /** dropItem */
    public boolean f_31943_ = true;
    public final BlockState state;

    private FallingBlockEntity(Level level, BlockState state) {
        super(TYPE, level);
        this.state = state;
    }

    /** fall */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity block = new FallingBlockEntity(level, state);
        block.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(block);
        return block;
    }
}
