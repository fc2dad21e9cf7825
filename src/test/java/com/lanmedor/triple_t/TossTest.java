/*
 * Tosses held items with a boss nearby and reads the messages sent to the player.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/** The debug toss. */
class TossTest extends HostTest {
    @Test
    void tossingTheDebugItemNearASahurPrintsItsState() {
        TungTungTungSahurEntity far = sahur(15);
        host.give(Items.f_41837_, InteractionHand.MAIN_HAND);
        host.toss();
        // A boss 15 blocks away gets nothing printed.
        assertEquals(List.of(), host.player.messages);

        far.m_146870_();
        sahur(5);
        host.give(Items.f_42740_, InteractionHand.MAIN_HAND);
        host.toss();
        // Tossing f_42740_ prints nothing, even with a boss 5 blocks away.
        assertEquals(List.of(), host.player.messages);
        host.give(Items.f_41837_, InteractionHand.MAIN_HAND);
        host.toss();
        // Tossing f_41837_ prints the nearby boss's state, here IDLE.
        assertEquals(List.of("IDLE"), host.player.messages);
    }
}
