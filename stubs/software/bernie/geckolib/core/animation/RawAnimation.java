// Plain stand-in for GeckoLib's RawAnimation (software.bernie.geckolib.core.animation.RawAnimation), not the real
// class: the clips to play in order, each once or looped.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public record RawAnimation(List<Stage> stages) {
    public record Stage(String animationName, boolean loop) {}

    public static RawAnimation begin() {
        return new RawAnimation(new ArrayList<>());
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }
}
