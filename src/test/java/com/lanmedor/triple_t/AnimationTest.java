/*
 * Renders the boss through the renderer registered for its type, then reads which clip its first
 * GeckoLib animation controller plays and how the head bone turns. One test takes a single boss
 * through idle, a dash that restarts faster, a queued state and death. It renders after each
 * change so the controller picks up the new state, and it reads the same controller object across
 * those renders.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Each frame the controller plays the clip of the boss's state and the head bone follows the head. */
class AnimationTest extends HostTest {
    /**
     * The unchecked cast holds because the renderer map is keyed by the boss's own entity type;
     * the render is done with a partial tick of 0.
     */
    @SuppressWarnings("unchecked")
    AnimationController<TungTungTungSahurEntity> render(TungTungTungSahurEntity sahur) {
        ((EntityRenderer<TungTungTungSahurEntity>) Minecraft.m_91087_().renderers.get(sahur.m_6095_())).render(sahur, 0);
        return sahur.getAnimatableInstanceCache().<TungTungTungSahurEntity>getManagerForId(sahur.id).getAnimationControllers().get(0);
    }

    static String clip(AnimationController<?> controller) {
        // Every clip name carries the same prefix, which is stripped so a clip reads as "idle" or
        // "slow_hit_2".
        return controller.getCurrentRawAnimation().stages().get(0).animationName().replace("animation.tung_tung_tung_sahur.", "");
    }

    @Test
    void framesFollowTheStateAndTheHead() {
        TungTungTungSahurEntity sahur = sahur(20);
        sahur.f_20885_ = 200;
        sahur.f_20883_ = 170;
        sahur.m_146926_(-20);
        AnimationController<TungTungTungSahurEntity> controller = render(sahur);
        assertEquals("idle", clip(controller));
        GeoEntityRenderer<TungTungTungSahurEntity> renderer = (GeoEntityRenderer<TungTungTungSahurEntity>) Minecraft.m_91087_().renderers.get(sahur.m_6095_());
        // The head's Y rotation should be the 30-degree gap between the two values set above (200
        // - 170), in radians, and the pitch of -20 should become its X rotation.
        assertEquals(Math.toRadians(30), renderer.model.getAnimationProcessor().getBone("head").getRotY(), 1e-5);
        assertEquals(Math.toRadians(-20), renderer.model.getAnimationProcessor().getBone("head").getRotX(), 1e-5);

        sahur.setState(State.DASH, 18);
        assertEquals("slow_hit_2", clip(render(sahur)));
        assertEquals(1.0, controller.getAnimationSpeed());
        // Five dashes plus the restart flag should switch to the short clip at triple speed,
        // restart it once and clear the flag.
        sahur.dashAmount = 5;
        sahur.restartDashAnimation = true;
        render(sahur);
        assertEquals("slow_hit_2_short", clip(controller));
        assertEquals(3.0, controller.getAnimationSpeed());
        assertEquals(1, controller.restarts);
        assertFalse(sahur.restartDashAnimation);

        sahur.setState(State.EXPLOSIVE_JUMP_HIT_1_1);
        assertEquals("explosive_jump_hit_1-1", clip(render(sahur)));
        assertEquals(1.0, controller.getAnimationSpeed());
        // Once HIT1 is queued to follow the current state, the HIT1 clip plays even though the
        // current state has not changed.
        sahur.nextState = new QueuedState(State.HIT1, State.EXPLOSIVE_JUMP_HIT_1_1, 0);
        assertEquals("slow_hit_2", clip(render(sahur)));

        // A nonzero f_20919_ replaces whatever the state would play with the death clip.
        sahur.f_20919_ = 1;
        assertEquals("death", clip(render(sahur)));
    }
}
