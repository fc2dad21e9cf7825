// Plain stand-in for Minecraft's Mob (net.minecraft.world.entity.Mob), not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

/**
 * Each aiStep ticks only the navigation and then the look control.
 */
public abstract class Mob extends LivingEntity {
    private final LookControl lookControl = new LookControl(this);
    private final PathNavigation navigation;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = m_6037_(level);
    }

    /** createNavigation */
    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    /** getNavigation */
    public PathNavigation m_21573_() { return navigation; }

    /** getLookControl */
    public LookControl m_21563_() { return lookControl; }

    @Override
    protected void m_8107_() {
        navigation.m_7638_();
        lookControl.m_8128_();
    }
}
