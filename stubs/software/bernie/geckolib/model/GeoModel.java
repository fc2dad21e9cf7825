// Plain stand-in for GeckoLib's GeoModel (software.bernie.geckolib.model.GeoModel), not the real class: on first use
// it reads the geo file for its bones and the animation file for its clips, and checks that the texture is there.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor processor = new AnimationProcessor();
    private Set<String> clips;

    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }

    /** The clip names of the animation file, read once with the bones. */
    public Set<String> clips(T animatable) {
        // Cached after the first call for every animatable; GeckoLib fetches each animatable's
        // resources from a cache filled at resource reload.
        if (clips != null) return clips;
        try (InputStream texture = open(getTextureResource(animatable))) {
            for (JsonElement bone : json(getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0)
                    .getAsJsonObject().getAsJsonArray("bones")) {
                String name = bone.getAsJsonObject().get("name").getAsString();
                processor.bones.put(name, new CoreGeoBone());
            }
            clips = json(getAnimationResource(animatable)).getAsJsonObject("animations").entrySet().stream().map(e -> e.getKey()).collect(Collectors.toSet());
            return clips;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject json(ResourceLocation location) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(open(location), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static InputStream open(ResourceLocation location) {
        // Reads from the classpath under assets/; the game loads these through its resource
        // manager.
        String path = "assets/" + location.namespace() + "/" + location.path();
        InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IllegalStateException("Missing resource " + location);
        return in;
    }
}
