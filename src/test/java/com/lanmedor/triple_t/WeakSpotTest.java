/*
 * Compares the host player's attacks on a boss 2 blocks ahead with its opening flag set and unset.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** While the sahur lies open, only a player's hit aimed at the open box lands. */
class WeakSpotTest extends HostTest {
    @Test
    void whileOpeningOnlyAimedHitsLand() {
        TungTungTungSahurEntity sahur = sahur(2);
        sahur.setOpening(true);
        // With the opening set, a pitch of 30 while facing the boss lands, and the same attack
        // after turning to 180 misses.
        host.player.m_146926_(30);
        assertTrue(host.attack(sahur));
        host.player.m_146922_(180);
        assertFalse(host.attack(sahur));
        // Damage from the boss's own source still lands while it is open.
        assertTrue(sahur.m_6469_(sahur.m_269291_().m_269333_(sahur), 1));
    }

    @Test
    void whileNotOpeningEveryHitLands() {
        TungTungTungSahurEntity sahur = sahur(2);
        host.player.m_146922_(180);
        // Without the opening, the attack lands even after turning to 180.
        assertTrue(host.attack(sahur));
    }
}
