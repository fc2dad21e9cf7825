// Plain stand-in for Minecraft's DamageSources (net.minecraft.world.damagesource.DamageSources), not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource("mob", mob); }

    /** playerAttack */
    public DamageSource m_269075_(Player player) { return new DamageSource("player", player); }

    /** fall */
    public DamageSource m_268989_() { return new DamageSource("fall", null); }
}
