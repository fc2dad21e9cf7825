/*
 * Calls Helper's static methods directly against the host level and checks the flags, sounds and
 * particles they produce.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Helper's public calls. */
class HelperTest extends HostTest {
    @Test
    void isPlayerClashingOnlyWithASahurNearInClash() {
        assertFalse(Helper.isPlayerClashing(host.player));
        TungTungTungSahurEntity sahur = sahur(5);
        assertFalse(Helper.isPlayerClashing(host.player));
        // The player counts as clashing only once the nearby boss is put in CLASH, here with a
        // deadline of 45.
        sahur.setState(State.CLASH, 45);
        assertTrue(Helper.isPlayerClashing(host.player));
    }

    @Test
    void playGlobalSoundReachesThePlayersWithinMaxDist() {
        ArrayList<Player> players = new ArrayList<>(List.of(host.player));
        // With a maximum distance of 20, a boss 20 blocks away plays one sound and a boss at 21
        // adds none.
        Helper.playGlobalSound(sahur(20), players, SoundReg.TUNG.get(), SoundSource.HOSTILE, 20, 1, 1);
        assertEquals(1, host.level.sounds.size());
        Helper.playGlobalSound(sahur(21), players, SoundReg.TUNG.get(), SoundSource.HOSTILE, 20, 1, 1);
        assertEquals(1, host.level.sounds.size());
    }

    @Test
    void showAABBTracesTheEdgesOnAServerLevelOnly() {
        AABB box = new AABB(0, 0, 0, 1, 1, 1);
        // A client-side Level gets no particles; the server level gets at least 5 for each of the
        // box's 12 edges.
        Helper.showAABB(new Level(true), box);
        assertEquals(0, host.level.particles.size());
        Helper.showAABB(host.level, box);
        assertTrue(host.level.particles.size() >= 12 * 5);
    }
}
