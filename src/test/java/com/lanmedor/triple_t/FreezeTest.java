/*
 * Checks the client side of the freeze and the throw. Server calls set the ClientData.Player
 * flags, and the client then holds the player in place, turns its view to the boss, refuses its
 * attacks and lifts the freeze once the boss is gone. The flags are static, which is why HostTest
 * resets them before each test.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

import org.junit.jupiter.api.Test;

/** The server's freeze and throw packets drive the client's flags and handlers. */
class FreezeTest extends HostTest {
    @Test
    void aFrozenPlayerCannotWalkOrAttackAndLooksAtTheSahur() {
        TungTungTungSahurEntity sahur = sahur(1);
        sahur.randomizer = script(40, 4);
        ticksUntil(() -> sahur.getState() == State.HIT1, 5);
        assertTrue(ClientData.Player.completelyFrozen);
        // The local player is set to face 90 and given walking input, yet over three ticks its x
        // and z must not change.
        host.local.m_146922_(90);
        host.walk(1, 0);
        Vec3 before = host.player.m_20182_();
        host.tick(3);
        assertEquals(before.f_82479_, host.player.m_20185_(), 1e-9);
        assertEquals(before.f_82481_, host.player.m_20189_(), 1e-9);
        // For a boss straight ahead along +z, atan2(1, 0) gives 90 degrees, minus 90 gives 0, so
        // the view is turned back toward the boss.
        float toSahur = (float) Math.toDegrees(Math.atan2(sahur.m_20189_() - host.local.m_20189_(), sahur.m_20185_() - host.local.m_20185_())) - 90;
        assertEquals(toSahur, host.local.m_146908_(), 1e-3);
        // The frozen player's attack fails, and the boss keeps its 250 health.
        assertFalse(host.attack(sahur));
        assertEquals(250, sahur.m_21223_());

        ticksUntil(() -> sahur.getState() == State.CHASE, 150);
        // Reaching the chase clears both freeze flags.
        assertFalse(ClientData.Player.completelyFrozen || ClientData.Player.partiallyFrozen);
    }

    @Test
    void aThrownPlayerLandingMakesOneShockwave() {
        host.player.m_6034_(100.5, 6, 100.5);
        // Starts a throw from y 6. Once the thrown flag clears, five more ticks check that no
        // second shockwave follows.
        Helper.setThrow(host.player, true);
        ticksUntil(() -> !ClientData.Player.thrown, 40);
        host.tick(5);
        assertEquals(1, host.level.sounds.stream().filter(s -> s.sound() == SoundReg.GROUND_SMASH.get() && s.to() == host.player).count());
        assertEquals(1, host.level.particles.stream().filter(p -> p.type() instanceof BlockParticleOption).count());
        // The landing leaves falling blocks within 4 blocks of the player.
        assertFalse(host.level.m_45976_(FallingBlockEntity.class, host.player.m_20191_().m_82400_(4)).isEmpty());
    }

    @Test
    void withTheSahurGoneTheClientUnfreezes() {
        TungTungTungSahurEntity sahur = sahur(5);
        sahur.m_146922_(0);
        Helper.partialFreezePlayer(host.player);
        Helper.completeFreezePlayer(host.player);
        host.tick(1);
        assertTrue(ClientData.Player.partiallyFrozen && ClientData.Player.completelyFrozen);
        // A client tick for a player at (10.5, 10.5), far from the boss, leaves both flags set.
        // Removing the boss clears them on the next tick.
        Player other = new Player(host.level) {};
        other.m_6034_(10.5, 1, 10.5);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, other, LogicalSide.CLIENT));
        assertTrue(ClientData.Player.partiallyFrozen && ClientData.Player.completelyFrozen);
        sahur.m_146870_();
        host.tick(1);
        assertFalse(ClientData.Player.partiallyFrozen || ClientData.Player.completelyFrozen);
    }
}
