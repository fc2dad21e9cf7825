/*
 * Picks the GeckoLib animation for a TungTungTungSahurEntity each time the predicate runs, based
 * on whether the entity is dying and on its current State. The predicate first resets the speed to
 * 1.0. It then returns early with the death clip when f_20919_ is positive or m_21224_ holds, and
 * otherwise maps the state to a one-shot or looping clip. The DASH branch also reads and clears
 * the entity's restartDashAnimation flag and scales the speed by dashAmount. The jump-hit branch
 * looks at the entity's queued nextState. Both return paths give CONTINUE, so this predicate never
 * stops the controller.
 */
package com.lanmedor.triple_t;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class Controller {
    protected static PlayState predicate(AnimationState<TungTungTungSahurEntity> state) {

        TungTungTungSahurEntity sahur = state.getAnimatable();
        AnimationController<TungTungTungSahurEntity> controller = state.getController();

        State currentState = sahur.getState();

        // Only DASH raises the speed; every other clip plays at 1.0.
        controller.setAnimationSpeed(1.0);

        // Checked before the switch so the death clip wins over whatever state the entity is still
        // in.
        if (sahur.f_20919_ > 0 || sahur.m_21224_()) {
            controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.death"));
            return PlayState.CONTINUE;
        }

        switch (currentState) {
            case STANCE_1 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.stance_1"));

            case EXPLOSIVE_JUMP_1 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.explosive_jump_1"));

            // nextState is a QueuedState, so its prev() is what gets compared; a null queue falls
            // back to the regular jump-hit clip.
            case EXPLOSIVE_JUMP_HIT_1_1 -> {
                // a jump hit that leads into HIT1 uses the slow hit animation
                String attackAnim = (sahur.nextState != null && sahur.nextState.prev() == State.HIT1)
                                ? "animation.tung_tung_tung_sahur.slow_hit_2"
                                : "animation.tung_tung_tung_sahur.explosive_jump_hit_1-1";
                controller.setAnimation(RawAnimation.begin().thenPlay(attackAnim));
            }

            case GROUND_SMASH -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.ground_smash"));

            case GET_UP -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.get_up"));

            case THROW_PLAYER -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.slow_hit_2"));

            case HIT1 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.hit1"));

            case HIT2 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.hit2"));

            case HIT3 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.hit3"));

            case HIT4 -> controller.setAnimation(RawAnimation.begin().thenPlay("animation.tung_tung_tung_sahur.hit4"));

            case IDLE, TELEPORT_BEHIND -> controller.setAnimation(RawAnimation.begin().thenLoop("animation.tung_tung_tung_sahur.idle"));

            case CHASE -> controller.setAnimation(RawAnimation.begin().thenLoop("animation.tung_tung_tung_sahur.run"));

            case DASH -> {
                // Setting the same clip name again would not restart it, so a reset is forced;
                // clearing the flag limits it to one restart per request.
                if (sahur.restartDashAnimation) {
                    controller.forceAnimationReset();
                    sahur.restartDashAnimation = false;
                }
                // Dash counts 0 to 4 play the full clip, and 5 or more play the short one.
                String anim = (sahur.dashAmount < 5)
                        ? "animation.tung_tung_tung_sahur.slow_hit_2"
                        : "animation.tung_tung_tung_sahur.slow_hit_2_short";
                controller.setAnimation(RawAnimation.begin().thenPlay(anim));
                // Speed grows by 0.5 per dash and is capped at 3.0: dashAmount 0 gives 1.0, 2
                // gives 2.0, and 4 or more gives 3.0.
                controller.setAnimationSpeed(Math.min(3.0, 1.0 + sahur.dashAmount * 0.5));
            }

            // Unlisted states keep the clip they had, at speed 1.0.
            default -> controller.setAnimationSpeed(1.0);
        }

        return PlayState.CONTINUE;
    }
}
