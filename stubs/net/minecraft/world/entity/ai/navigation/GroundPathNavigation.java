// Plain stand-in for Minecraft's GroundPathNavigation (net.minecraft.world.entity.ai.navigation.GroundPathNavigation),
// not the real class: the door settings are kept, and nothing here finds paths to use them.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class GroundPathNavigation extends PathNavigation {
    public boolean canOpenDoors;
    public boolean canPassDoors;

    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    /** setCanOpenDoors */
    public void m_26477_(boolean value) { canOpenDoors = value; }

    /** setCanPassDoors */
    public void m_148214_(boolean value) { canPassDoors = value; }
}
