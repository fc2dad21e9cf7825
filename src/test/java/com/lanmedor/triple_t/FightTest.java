/*
 * Runs each attack branch of the boss against the host player, scripting its random choices and
 * recording the states it passes through. Each test summons a boss at a set distance in front of
 * the player and replaces its randomizer. It then compares the state sequence with the player's
 * health, position and client flags. A second run picks up from the state where the first one
 * stopped.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** Each branch of the boss's fight, from its start beside the player to its end state. */
class FightTest extends HostTest {
    /** The states the sahur passes through until it reaches the last one. */
    List<State> run(TungTungTungSahurEntity sahur, State last, int max) {
        // Starts from the current state and appends a state only when it differs from the last one
        // recorded, so a long stay appears once but a return to an earlier state appears again.
        List<State> seen = new ArrayList<>(List.of(sahur.getState()));
        ticksUntil(() -> {
            if (seen.get(seen.size() - 1) != sahur.getState()) seen.add(sahur.getState());
            return sahur.getState() == last;
        }, max);
        return seen;
    }

    @Test
    void theHitComboEndsInTheThrow() {
        TungTungTungSahurEntity sahur = sahur(1);
        // Scripted values are clamped into each call's range, and the range's origin is returned
        // once they run out, so script(0) keeps picking the lowest option.
        sahur.randomizer = script(40, 4, 1, 2, 3, 3);
        assertEquals(List.of(State.IDLE, State.TURNING, State.HIT1, State.HIT2, State.HIT3, State.HIT4, State.HIT3,
                State.TELEPORT_BEHIND),
                run(sahur, State.TELEPORT_BEHIND, 100));
        // The combo costs 12 health, taking the player from 20 to 8; the throw then takes 6 more.
        assertEquals(20 - 4 * 3, host.player.m_21223_());
        assertEquals(List.of(State.TELEPORT_BEHIND, State.THROW_PLAYER, State.CHASE), run(sahur, State.CHASE, 60));
        assertEquals(20 - 4 * 3 - 6, host.player.m_21223_());
    }

    @Test
    void theDashHitsRepeatsFasterThenChases() {
        TungTungTungSahurEntity sahur = sahur(1);
        sahur.randomizer = script(70, 50, 10);
        // By the time the dash deadline reads 16, the player has taken one 5-point hit and
        // dashAmount is 1. The repeat hits for 5 more and resets the count to 0 before the chase.
        ticksUntil(() -> sahur.stateDeadline == 16, 40);
        assertEquals(15, host.player.m_21223_());
        assertEquals(1, sahur.dashAmount);
        assertEquals(List.of(State.DASH, State.CHASE), run(sahur, State.CHASE, 40));
        assertEquals(10, host.player.m_21223_());
        assertEquals(0, sahur.dashAmount);
    }

    @Test
    void theStanceJumpsDivesSmashesAndGetsUp() {
        TungTungTungSahurEntity sahur = sahur(6);
        sahur.randomizer = script(0);
        assertEquals(List.of(State.IDLE, State.TURNING, State.STANCE_1, State.EXPLOSIVE_JUMP_1, State.EXPLOSIVE_JUMP_HIT_1_1,
                State.GROUND_SMASH), run(sahur, State.GROUND_SMASH, 80));
        // The ground smash opens the boss, and two ticks later the player must be above y 1.5.
        ticksUntil(sahur::isOpening, 20);
        host.tick(2);
        assertTrue(host.player.m_20186_() > 1.5);
        assertEquals(List.of(State.GROUND_SMASH, State.GET_UP, State.CHASE), run(sahur, State.CHASE, 120));
        assertFalse(sahur.isOpening());
    }

    @Test
    void aDiveOnThePlayerTeleportsBehindAndThrows() {
        TungTungTungSahurEntity sahur = sahur(10);
        sahur.randomizer = script(0);
        run(sahur, State.TELEPORT_BEHIND, 80);
        // Teleporting behind sets the client's partial freeze and the boss's m_20145_; the throw
        // that ends in a chase clears both.
        assertTrue(ClientData.Player.partiallyFrozen);
        assertTrue(sahur.m_20145_());
        assertEquals(List.of(State.TELEPORT_BEHIND, State.THROW_PLAYER, State.CHASE), run(sahur, State.CHASE, 60));
        assertFalse(sahur.m_20145_() || ClientData.Player.partiallyFrozen);
    }

    @Test
    void aDiveOnABlockingPlayerClashes() {
        TungTungTungSahurEntity sahur = sahur(10);
        sahur.randomizer = script(0);
        host.give(Items.f_42383_, InteractionHand.MAIN_HAND);
        host.use(InteractionHand.MAIN_HAND);
        // A second player stands 5 blocks along x. After the clash it must fly off with a squared
        // speed above 4, while the blocking player barely moves.
        ServerPlayer other = new ServerPlayer(host.level);
        other.m_7678_(105.5, 1, 100.5, 0, 0);
        host.level.m_7967_(other);
        run(sahur, State.CLASH, 80);
        // The clash runs with a deadline of 45.
        assertEquals(45, sahur.stateDeadline);
        host.tick(2);
        // Clearing the particles after two ticks isolates the third tick, which must emit 64 of
        // one particle type.
        host.level.particles.clear();
        host.tick(1);
        assertTrue(other.m_20184_().m_165925_() > 4 && host.player.m_20184_().m_165925_() < 0.01);
        assertEquals(64, host.level.particles.stream().filter(p -> p.type() == ParticleTypes.f_123796_).count());
        assertEquals(List.of(State.CLASH, State.TELEPORT_BEHIND), run(sahur, State.TELEPORT_BEHIND, 60));
    }

    @Test
    void theSkyAttackHoldsThePlayerAndSlamsItDown() {
        TungTungTungSahurEntity sahur = sahur(1);
        sahur.randomizer = script(0, 4, 1, 1, 1, 1);
        assertEquals(List.of(State.IDLE, State.TURNING, State.EXPLOSIVE_JUMP_1, State.HIT1), run(sahur, State.HIT1, 40));
        // The jump holds the player above y 5 with m_20068_ set. Six ticks into HIT1 the player
        // has lost 3 health.
        assertTrue(host.player.m_20068_() && host.player.m_20186_() > 5);
        host.tick(6);
        assertEquals(State.HIT1, sahur.getState());
        assertEquals(17, host.player.m_21223_());
        run(sahur, State.EXPLOSIVE_JUMP_HIT_1_1, 80);
        float health = host.player.m_21223_();
        ticksUntil(() -> ClientData.Player.thrown, 20);
        // The slam sets the thrown flag, deals 6 damage, sends the player downward and clears
        // m_20068_.
        assertEquals(health - 6, host.player.m_21223_());
        assertTrue(host.player.m_20184_().f_82480_ < 0 && !host.player.m_20068_());
    }

    @Test
    void theSkyFinisherOverTheVoidEnds() {
        TungTungTungSahurEntity sahur = sahur(1);
        // Places the boss at (300.5, 10, 300.5) with m_20242_ set, over the void the test name
        // refers to. It is put in the finisher at stateTick 34 with HIT1 queued, so the next tick
        // ends the finisher there.
        sahur.m_6034_(300.5, 10, 300.5);
        sahur.m_20242_(true);
        sahur.player = host.player;
        sahur.aimAngle = sahur.m_20154_();
        sahur.nextState = new QueuedState(State.HIT1, State.EXPLOSIVE_JUMP_HIT_1_1, 0);
        sahur.setState(State.EXPLOSIVE_JUMP_HIT_1_1);
        sahur.stateTick = 34;
        // The ten-second limit turns a tick that never returns into a failure; the tick must end
        // in a chase.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> host.tick(1));
        assertEquals(State.CHASE, sahur.getState());
    }

    @Test
    void aDeadTargetSendsTheSahurBackToIdle() {
        TungTungTungSahurEntity sahur = sahur(6);
        run(sahur, State.TURNING, 5);
        // 20 damage kills the player while the boss is turning, and one tick later the boss is
        // idle.
        host.player.m_6469_(sahur.m_269291_().m_269333_(sahur), 20);
        host.tick(1);
        assertEquals(State.IDLE, sahur.getState());
    }

    @Test
    void theBossBarFollowsHealthAndWhoSeesTheSahur() throws Exception {
        TungTungTungSahurEntity sahur = sahur(30);
        // bossEvent is private, so it is read by reflection.
        var field = TungTungTungSahurEntity.class.getDeclaredField("bossEvent");
        field.setAccessible(true);
        ServerBossEvent bar = (ServerBossEvent) field.get(sahur);
        sahur.m_6469_(host.level.damageSources.m_269075_(host.player), 50);
        host.tick(1);
        // 50 damage out of 250 leaves 200, which is a progress of 200/250 = 0.8, and the nearby
        // player is on the bar.
        assertEquals(200 / 250F, bar.progress);
        assertTrue(bar.players.contains(host.player));
        sahur.m_146870_();
        // Removing the boss empties the bar's player list.
        assertTrue(bar.players.isEmpty());
    }
}
