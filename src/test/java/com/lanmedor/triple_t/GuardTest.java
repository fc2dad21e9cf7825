/*
 * Covers the sword guard: a player using a sword near a boss. guardAgainst summons the boss, gives
 * the sword and starts using it, then keeps the stack in the sword field so later checks can read
 * it.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** A guarding player near the sahur. */
class GuardTest extends HostTest {
    ItemStack sword;

    boolean hitBy(TungTungTungSahurEntity sahur) {
        return host.player.m_6469_(sahur.m_269291_().m_269333_(sahur), 3);
    }

    /**
     * A positive dz puts the boss in front of the player, facing it; a negative dz puts it behind
     * the player.
     */
    TungTungTungSahurEntity guardAgainst(double dz) {
        TungTungTungSahurEntity sahur = sahur(dz);
        sword = host.give(Items.f_42383_, InteractionHand.MAIN_HAND);
        host.use(InteractionHand.MAIN_HAND);
        return sahur;
    }

    @Test
    void aSwordFacingTheAttackerParries() {
        TungTungTungSahurEntity sahur = guardAgainst(2);
        // A parried 3-point hit is refused: health stays at 20 and the sword's m_41773_ goes from
        // 0 to 1.
        assertFalse(hitBy(sahur));
        assertEquals(20, host.player.m_21223_());
        assertEquals(1, sword.m_41773_());
    }

    @Test
    void noParryFromBehindOrWithAShieldInTheOffhand() {
        TungTungTungSahurEntity behind = guardAgainst(-2);
        // From behind, the hit lands and the sword is left untouched.
        assertTrue(hitBy(behind));
        assertEquals(0, sword.m_41773_());
        behind.m_146870_();

        TungTungTungSahurEntity front = sahur(2);
        host.give(Items.f_42740_, InteractionHand.OFF_HAND);
        // With f_42740_ in the off hand, the main-hand use is either already active or returns
        // null; either way the hit must land.
        assertTrue(host.player.m_6117_() || host.use(InteractionHand.MAIN_HAND) == null);
        assertTrue(hitBy(front));
        assertEquals(0, sword.m_41773_());
    }

    @Test
    void aGuardBreakStopsTheUseWithACooldown() {
        TungTungTungSahurEntity sahur = guardAgainst(2);
        // Hits until the use stops, at most 60 times. Using again must then return null, and after
        // the boss is gone and 45 ticks pass, a new boss makes the guard usable again.
        for (int i = 0; i < 60 && host.player.m_6117_(); i++) {
            hitBy(sahur);
        }
        assertFalse(host.player.m_6117_());
        assertNull(host.use(InteractionHand.MAIN_HAND));
        sahur.m_146870_();
        host.tick(45);
        sahur(2);
        assertNotNull(host.use(InteractionHand.MAIN_HAND));
        assertTrue(host.player.m_6117_());
    }
}
