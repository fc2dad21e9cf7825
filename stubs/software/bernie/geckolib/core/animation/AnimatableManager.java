// Plain stand-in for GeckoLib's AnimatableManager (software.bernie.geckolib.core.animation.AnimatableManager), not the
// real class: the controllers the animatable registers.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final List<AnimationController<T>> controllers = new ArrayList<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    /**
     * Returns a list in add order; GeckoLib gives a map of controllers keyed by name.
     */
    public List<AnimationController<T>> getAnimationControllers() {
        return controllers;
    }

    public record ControllerRegistrar(List<? extends AnimationController<?>> controllers) {
        @SuppressWarnings("unchecked")
        public ControllerRegistrar add(AnimationController<?>... added) {
            for (AnimationController<?> c : added) ((List<AnimationController<?>>) controllers).add(c);
            return this;
        }
    }
}
