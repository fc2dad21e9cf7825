// Plain stand-in for GeckoLib's AnimationController (software.bernie.geckolib.core.animation.AnimationController),
// not the real class: it keeps the clip and speed it was last given, and counts forced restarts.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public final String name;
    public int restarts;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private double speed = 1.0;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation value) { animation = value; }
    public void setAnimationSpeed(double value) { speed = value; }
    public void forceAnimationReset() { restarts++; }

    public RawAnimation getCurrentRawAnimation() { return animation; }
    public double getAnimationSpeed() { return speed; }

    /** Runs the handler for this frame. */
    public PlayState process(AnimationState<T> state) {
        state.controller = this;
        return handler.handle(state);
    }
}
