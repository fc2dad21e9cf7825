// Plain stand-in for Minecraft's ItemEntity (net.minecraft.world.entity.item.ItemEntity), not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = EntityType.Builder.<ItemEntity>m_20704_(null, MobCategory.MISC)
            .m_20699_(0.25F, 0.25F).m_20712_("minecraft:item");

    private final ItemStack stack;

    /**
     * Unlike Minecraft's ItemEntity, this constructor takes no position and sets no starting
     * motion.
     */
    public ItemEntity(Level level, ItemStack stack) {
        super(TYPE, level);
        this.stack = stack;
    }

    /** getItem */
    public ItemStack m_32055_() {
        return stack;
    }
}
