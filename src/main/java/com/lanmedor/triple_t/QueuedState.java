/*
 * Two State values, prev and get, with an int deadline.
 */
package com.lanmedor.triple_t;

public record QueuedState(State prev, State get, int deadline) {}
