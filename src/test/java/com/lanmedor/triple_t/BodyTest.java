/*
 * Checks the boss's body on its own, summoned 50 blocks from the player at (150.5, 150.5) so that
 * it stays idle. Each test summons one boss, ticks the host and then reads the boss's height,
 * health, sounds and particles.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The sahur's body, far from the player so that it stays idle. */
class BodyTest extends HostTest {
    @Test
    void noFallDamage() {
        TungTungTungSahurEntity sahur = host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 150.5, 30, 150.5);
        // A drop from y 30 must end at y 1 with the full 250 health.
        ticksUntil(sahur::m_20096_, 60);
        assertEquals(1, sahur.m_20186_());
        assertEquals(250, sahur.m_21223_());
    }

    @Test
    void standsOnWaterAndDoesNotSinkInIt() {
        // Fills a column from y -3 to 0 and summons the boss inside it at y -2.5, below the
        // column's top.
        for (int y = -3; y <= 0; y++) host.level.m_7731_(new BlockPos(150, y, 150), Blocks.f_49990_.m_49966_(), 3);
        TungTungTungSahurEntity sahur = host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 150.5, -2.5, 150.5);
        assertTrue(sahur.m_20069_());
        ticksUntil(sahur::m_20096_, 60);
        host.tick(5);
        // After it lands and five more ticks pass, it must rest on top of the column at y 1 and no
        // longer be inside it.
        assertEquals(1, sahur.m_20186_());
        assertFalse(sahur.m_20069_());
    }

    @Test
    void diesWithItsEffectsOnce() {
        TungTungTungSahurEntity sahur = host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 150.5, 1, 150.5);
        sahur.m_6469_(sahur.m_269291_().m_269333_(sahur), 1000);
        // 1000 damage kills it. It stays in the level for 19 ticks and leaves on the 20th, and the
        // death sound and the particle each appear exactly once.
        host.tick(19);
        assertTrue(host.level.entities.contains(sahur));
        assertEquals(0, host.level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11897_).count());
        host.tick(1);
        assertFalse(host.level.entities.contains(sahur));
        assertEquals(1, host.level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11897_).count());
        assertEquals(1, host.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123813_).count());
    }
}
