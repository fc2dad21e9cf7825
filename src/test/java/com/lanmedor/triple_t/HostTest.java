package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.fail;

import host.Host;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A new world in the stand-in host for each test, the player at (100.5, 1, 100.5) looking along +z. */
abstract class HostTest {
    @TempDir
    Path world;
    Host host;

    @BeforeEach
    void start() throws Exception {
        ClientData.Player.partiallyFrozen = false;
        ClientData.Player.completelyFrozen = false;
        ClientData.Player.thrown = false;
        host = new Host(world);
    }

    /** A sahur dz blocks in front of the player, facing it. */
    TungTungTungSahurEntity sahur(double dz) {
        TungTungTungSahurEntity sahur = host.summon(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), 100.5, 1, 100.5 + dz);
        sahur.m_146922_(dz > 0 ? 180 : 0);
        return sahur;
    }

    /** Each nextInt(origin, bound) gives the next value, the origin once they run out. */
    static Random script(Integer... values) {
        Deque<Integer> left = new ArrayDeque<>(Arrays.asList(values));
        return new Random() {
            @Override
            public int nextInt(int origin, int bound) {
                return left.isEmpty() ? origin : Math.max(origin, Math.min(bound - 1, left.poll()));
            }
        };
    }

    /** Ticks until the condition holds; fails after max ticks. */
    int ticksUntil(BooleanSupplier condition, int max) {
        for (int i = 0; i < max; i++) {
            if (condition.getAsBoolean()) return i;
            host.tick(1);
        }
        fail("not reached in " + max + " ticks");
        return max;
    }
}
