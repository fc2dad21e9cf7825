// Plain stand-in for GeckoLib's GeoEntityRenderer (software.bernie.geckolib.renderer.GeoEntityRenderer), not the real
// class: nothing is drawn. Each frame runs every controller with the entity's head data, checks that each clip it
// names is in the model's animation file, prints the clip when it changes, then lets the model set its bones.
package software.bernie.geckolib.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    public final GeoModel<T> model;
    private final Map<AnimationController<T>, String> shown = new HashMap<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void render(T entity, float partialTick) {
        // Head angles come from this tick alone; GeckoLib blends them with the previous tick by
        // partial tick.
        float headYaw = 0;
        float headPitch = entity.m_146909_();
        if (entity instanceof LivingEntity living) headYaw = Mth.m_14177_(living.f_20885_ - living.f_20883_);
        // Limb swing is fixed at zero and moving at false; GeckoLib derives both from the entity's
        // movement.
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, false);
        // Sitting and child stay false; GeckoLib reads both from the entity.
        state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(false, false, headYaw, headPitch));
        for (AnimationController<T> controller : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.id)
                .getAnimationControllers()) {
            controller.process(state);
            RawAnimation animation = controller.getCurrentRawAnimation();
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.stages()) {
                if (!model.clips(entity).contains(stage.animationName())) {
                    throw new IllegalStateException("No clip " + stage.animationName() + " in " + model.getAnimationResource(entity));
                }
            }
            String clip = animation.stages().stream().map(RawAnimation.Stage::animationName).toList()
                    + " at speed " + controller.getAnimationSpeed();
            if (!Objects.equals(shown.put(controller, clip), clip)) {
                System.out.println("[render] " + entity.m_6095_().id() + " " + controller.name + ": " + clip);
            }
        }
        model.clips(entity);
        model.setCustomAnimations(entity, entity.id, state);
    }
}
