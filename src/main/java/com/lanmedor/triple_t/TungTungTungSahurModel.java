/*
 * Supplies the GeckoLib model for the entity: fixed geometry, texture and animation resource
 * locations under the triple_t namespace, plus a per-frame hook that turns the head bone to follow
 * the entity's head pitch and yaw from render data.
 */
package com.lanmedor.triple_t;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.model.data.EntityModelData;

public class TungTungTungSahurModel extends GeoModel<TungTungTungSahurEntity> {

    @Override
    public void setCustomAnimations(TungTungTungSahurEntity instance, long instanceId,
            AnimationState<TungTungTungSahurEntity> animationState) {
        super.setCustomAnimations(instance, instanceId, animationState);

        // Assumes the geometry file defines a bone named head; the lookup result is used with no
        // null check.
        CoreGeoBone head = getAnimationProcessor().getBone("head");
        // Head pitch and net head yaw come from entity render data in degrees.
        EntityModelData extraData = animationState.getData(DataTickets.ENTITY_MODEL_DATA);

        // Degrees to radians
        head.setRotX(extraData.headPitch() * 0.017453292F);
        // Example: a net head yaw of 90 degrees becomes 90 * 0.017453292, about 1.5708 radians.
        head.setRotY(extraData.netHeadYaw() * 0.017453292F);
    }
    
    @Override
    public ResourceLocation getModelResource(TungTungTungSahurEntity tungTungTungSahurEntity) {
        return ResourceLocation.fromNamespaceAndPath("triple_t", "geo/tung_tung_tung_sahur.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(TungTungTungSahurEntity tungTungTungSahurEntity) {
        return ResourceLocation.fromNamespaceAndPath("triple_t", "textures/tung_tung_tung_sahur.png");
    }

    @Override
    public ResourceLocation getAnimationResource(TungTungTungSahurEntity tungTungTungSahurEntity) {
        return ResourceLocation.fromNamespaceAndPath("triple_t", "animations/tung_tung_tung_sahur.animation.json");
    }
}
