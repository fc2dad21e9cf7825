/*
 * Advances the saved encounter progress by making the player walk, then reads SahurSavedData for
 * the tick count, the three calls, the darkness and the spawn. The walk helper and the steps field
 * keep the player moving without going anywhere, because still ticks are expected not to count.
 * Meanwhile the spawn is expected at a distance measured from where the player stands.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** The encounter, counted in ticks of a moving player. */
class EncounterTest extends HostTest {
    /**
     * Counts walked ticks across every walk call, so the back-and-forth pattern carries on where
     * the last call stopped.
     */
    int steps;

    /** Walks back and forth, so the player stays where it is, for the given number of ticks. */
    void walk(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // Steps 0-19 walk +1, steps 20-39 walk -1 and so on, so each leg undoes the one
            // before.
            host.walk(steps++ / 20 % 2 == 0 ? 1 : -1, 0);
            host.tick(1);
        }
        // Releases the input, so ticks after this call are still ticks.
        host.walk(0, 0);
    }

    List<TungTungTungSahurEntity> sahurs() {
        return host.level.m_45976_(TungTungTungSahurEntity.class, null);
    }

    @Test
    void callsDarknessThenTheSahurBehindThePlayer() {
        // Builds a ring of blocks four high at radius 10 around the player, one column every 2
        // degrees.
        for (int a = 0; a < 360; a += 2) {
            int x = (int) Math.floor(100.5 + 10 * Math.cos(Math.toRadians(a)));
            int z = (int) Math.floor(100.5 + 10 * Math.sin(Math.toRadians(a)));
            for (int y = 1; y <= 4; y++) host.level.m_7731_(new BlockPos(x, y, z), Blocks.f_50493_.m_49966_(), 3);
        }
        SahurSavedData data = SahurSavedData.get(host.level);
        walk(12001);
        // 12001 walked ticks count as 12000, the tick taken as the first reference point below.
        assertEquals(12000, data.totalTicks);
        // Index 0 holds 12000 as the reference. Whenever the number of CALL sounds reaches the
        // list's size, a new call has played and its tick is appended, so three calls give four
        // entries.
        List<Long> calls = new ArrayList<>(List.of(12000L));
        while (data.noisesPlayed < 3) {
            walk(1);
            if (host.level.sounds.stream().filter(s -> s.sound() == SoundReg.CALL.get()).count() == calls.size()) calls.add(data.totalTicks);
        }
        for (int i = 1; i < 4; i++) {
            long delay = calls.get(i) - calls.get(i - 1);
            // Every gap, including the one from 12000 to the first call, must fall between 1200
            // and 4180 ticks.
            assertTrue(delay >= 1200 && delay <= 4180, "delay " + delay);
        }
        walk((int) (data.darknessTick - data.totalTicks));
        host.tick(20);
        assertTrue(host.player.effects.containsKey(MobEffects.f_216964_));

        // Three ticks past nextSpawnTick leave room for the spawn to happen.
        walk((int) (data.nextSpawnTick - data.totalTicks) + 3);
        assertEquals(1, sahurs().size());
        TungTungTungSahurEntity sahur = sahurs().get(0);
        Vec3 to = sahur.m_20182_().m_82546_(host.player.m_20182_());
        // The boss must stand 17 to 27 blocks away, beyond the ring, on the side opposite the
        // player's m_20154_, and at y 1.
        assertTrue(Math.sqrt(to.m_165925_()) > 17 && Math.sqrt(to.m_165925_()) < 27, "distance " + to);
        assertTrue(to.m_82526_(host.player.m_20154_()) < 0);
        assertEquals(1, sahur.m_20186_());
    }

    @Test
    void onlyAMovingPlayerCountsOnceATick() {
        host.tick(50);
        walk(100);
        // The 50 still ticks add nothing, and the 100 walked ticks add 100, give or take 2.
        assertEquals(100, SahurSavedData.get(host.level).totalTicks, 2);
    }

    @Test
    void aSpawnWaitsForAPlayerUnderTheSurfaceOrAFreeSpot() {
        SahurSavedData data = SahurSavedData.get(host.level);
        data.readyToSpawn = true;
        data.nextSpawnTick = 0;
        // A block 9 above the player puts the due spawn off to 600.
        host.level.m_7731_(new BlockPos(100, 10, 100), Blocks.f_50493_.m_49966_(), 3);
        host.tick(1);
        assertEquals(600, data.nextSpawnTick);

        data.nextSpawnTick = 0;
        host.level.m_46953_(new BlockPos(100, 10, 100), false, null);
        host.tick(1);
        // With the block removed, the spawn is put off to 200 instead, and still no boss appears.
        assertEquals(200, data.nextSpawnTick);
        assertTrue(sahurs().isEmpty());
    }

    @Test
    void noCountingAndNoSecondSahurWhileOneIsNear() {
        // A boss 99 blocks along z counts as near: 40 walked ticks neither advance the counter nor
        // spawn a second boss.
        host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 100.5, 1, 199.5);
        SahurSavedData data = SahurSavedData.get(host.level);
        data.readyToSpawn = true;
        data.nextSpawnTick = 0;
        walk(40);
        assertEquals(0, data.totalTicks);
        assertEquals(1, sahurs().size());
    }
}
