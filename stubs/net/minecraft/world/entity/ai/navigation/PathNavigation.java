// Plain stand-in for Minecraft's PathNavigation (net.minecraft.world.entity.ai.navigation.PathNavigation), not the
// real class: no path finding, the mob walks straight at its target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    public boolean canFloat;
    private Entity target;
    private double speed;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    /** moveTo */
    public boolean m_5624_(Entity entity, double speedModifier) {
        target = entity;
        speed = speedModifier;
        return true;
    }

    /** stop */
    public void m_26573_() { target = null; }

    /** setCanFloat */
    public void m_7008_(boolean value) { canFloat = value; }

    /** tick: the horizontal velocity points at the target, at speed times the movement speed */
    public void m_7638_() {
        if (target == null) return;
        Vec3 to = target.m_20182_().m_82546_(mob.m_20182_());
        Vec3 dir = new Vec3(to.f_82479_, 0, to.f_82481_).m_82541_().m_82490_(speed * mob.m_21133_(Attributes.f_22279_));
        mob.m_20334_(dir.f_82479_, mob.m_20184_().f_82480_, dir.f_82481_);
    }
}
