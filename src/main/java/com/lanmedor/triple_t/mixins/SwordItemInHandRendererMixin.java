/*
 * Adds an extra sword pose to the first-person arm on the client, on top of ItemInHandRenderer's
 * own arm transform. It applies only while the player's item checks pass and a
 * TungTungTungSahurEntity is found by the same lookup and 576 cutoff that SwordItemMixin uses.
 */
package com.lanmedor.triple_t.mixins;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.lanmedor.triple_t.TungTungTungSahurEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemInHandRenderer.class)
public abstract class SwordItemInHandRendererMixin {

    /**
     * TAIL placement means these transforms stack on top of the original ones rather than
     * replacing them.
     */
    @Inject(method = "applyItemArmTransform", at = @At("TAIL"))
    private void blockTransform(PoseStack poseStack, HumanoidArm arm, float equippedProgress, CallbackInfo ci) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Only block if the player is using a sword and has no shield in the offhand
        if (!player.m_6117_()) return;
        if (!(player.m_21211_().m_41720_() instanceof SwordItem)) return;
        if (player.m_21206_().m_150930_(Items.f_42740_)) return; // shield takes precedence

        TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                TungTungTungSahurEntity.class,
                TargetingConditions.f_26872_,
                player,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                player.m_20191_().m_82400_(TungTungTungSahurEntity.TRACKING_RANGE));

        // If no entity is found, or m_20280_ gives more than 576 (24 * 24), the pose stays as
        // vanilla left it.
        if (sahur == null || sahur.m_20280_(player) > 24 * 24) return;

        // Mirrors every offset and angle for the left arm, where x shifts by -0.2 and the
        // rotations become -65, -15, -80 and 70.
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;

        poseStack.m_85841_(1.4f, 1.4f, 1.4f);
        poseStack.m_85837_(side * 0.2, 0.5, 0.0);

        // Each call multiplies into the current pose, so reordering these rotations changes the
        // final orientation.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(side * 65.0f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(side * 15.0f));

        poseStack.m_252781_(Axis.f_252436_.m_252977_(side * 80.0f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(side * -70.0f));
    }
}
