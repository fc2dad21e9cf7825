/*
 * Names the behavior phases, such as idle, chase, hit combos, dashes, clashes and throws, as enum
 * constants.
 */
package com.lanmedor.triple_t;

public enum State {
    IDLE,
    TURNING,
    CHASE,
    HIT1,
    HIT2,
    HIT3,
    HIT4,
    DASH,
    TELEPORT_BEHIND,
    THROW_PLAYER,
    GROUND_SMASH,
    CLASH,
    GET_UP,
    STANCE_1,
    EXPLOSIVE_JUMP_1,
    EXPLOSIVE_JUMP_HIT_1_1;
}
