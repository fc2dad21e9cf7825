// Plain stand-in for Minecraft's ItemInHandRenderer (net.minecraft.client.renderer.ItemInHandRenderer), not the real
// class; the sword blocking mixin weaves into its arm transform.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

public class ItemInHandRenderer {
    /** applyItemArmTransform: the held item sits at the arm's side, lower while it is being equipped */
    public void m_109383_(PoseStack poseStack, HumanoidArm arm, float equippedProgress) {
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        poseStack.m_85837_(side * 0.5, -0.5 - equippedProgress * 0.5, -0.7);
    }
}
