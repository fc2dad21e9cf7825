// Plain stand-in for GeckoLib's AnimationProcessor (software.bernie.geckolib.core.animation.AnimationProcessor), not
// the real class: the model's bones by name.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor {
    public final Map<String, CoreGeoBone> bones = new HashMap<>();

    /** The bone of that name, or null. */
    public CoreGeoBone getBone(String name) {
        return bones.get(name);
    }
}
