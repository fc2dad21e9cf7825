// Plain stand-in for Minecraft's LookControl (net.minecraft.world.entity.ai.control.LookControl), not the real
// class: on its tick the head turns to the wanted point at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;
    private Vec3 wanted;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    /** setLookAt: the entity's eyes */
    public void m_148051_(Entity entity) {
        wanted = entity.m_146892_();
    }

    /** setLookAt */
    public void m_24964_(Vec3 point) {
        wanted = point;
    }

    /** tick */
    public void m_8128_() {
        if (wanted == null) return;
        Vec3 d = wanted.m_82546_(mob.m_146892_());
        mob.m_5616_((float) Math.toDegrees(Math.atan2(d.f_82481_, d.f_82479_)) - 90.0F);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(d.f_82480_, Math.sqrt(d.m_165925_()))));
        wanted = null;
    }
}
