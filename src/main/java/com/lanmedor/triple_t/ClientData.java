/*
 * Static flags on the player, partially frozen, completely frozen and thrown, all false at start.
 */
package com.lanmedor.triple_t;

public class ClientData {
    public static class Player {
        public static boolean partiallyFrozen = false;
        public static boolean completelyFrozen = false;
        public static boolean thrown = false;
    }
}
