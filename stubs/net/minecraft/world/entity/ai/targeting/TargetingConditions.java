// Plain stand-in for Minecraft's TargetingConditions (net.minecraft.world.entity.ai.targeting.TargetingConditions), not the real class.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    /** DEFAULT: a living target that is not the looker and not a spectator */
    public static final TargetingConditions f_26872_ = new TargetingConditions();

    /** test */
    public boolean m_26885_(LivingEntity looker, LivingEntity target) {
        return target != looker && !target.m_21224_() && !(target instanceof Player p && p.m_5833_());
    }
}
