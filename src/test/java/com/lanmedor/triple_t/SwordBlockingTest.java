/*
 * Checks the sword-guard changes woven into Item and ItemInHandRenderer. Using a sword near a boss
 * starts a block-style use, and the arm's pose then differs from the plain pose. arm renders one
 * arm into a fresh PoseStack so that matrices can be compared before and after the use.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

/** The woven Item and ItemInHandRenderer. */
class SwordBlockingTest extends HostTest {
    static Matrix4f arm(HumanoidArm side) {
        PoseStack pose = new PoseStack();
        // The pose is rendered with 0 as the third argument.
        new ItemInHandRenderer().m_109383_(pose, side, 0);
        return pose.pose;
    }

    @Test
    void aSwordNearTheSahurBlocks() {
        Matrix4f vanillaRight = arm(HumanoidArm.RIGHT);
        ItemStack sword = host.give(Items.f_42383_, InteractionHand.MAIN_HAND);
        sahur(20);
        // A boss 20 blocks away is near enough: the use is consumed on both the server and the
        // local player, animates as BLOCK and lasts 72000 ticks.
        assertEquals(InteractionResult.CONSUME, host.use(InteractionHand.MAIN_HAND).result());
        assertTrue(host.player.m_6117_() && host.local.m_6117_());
        assertEquals(UseAnim.BLOCK, sword.m_41720_().m_6164_(sword));
        assertEquals(72000, sword.m_41720_().m_8105_(sword));

        Matrix4f right = arm(HumanoidArm.RIGHT);
        Matrix4f left = arm(HumanoidArm.LEFT);
        // The guard pose differs from the one captured first, and the two arms mirror each other:
        // the x translation is negated and the y translation is equal.
        assertNotEquals(vanillaRight, right);
        assertEquals(right.m30(), -left.m30(), 1e-5);
        assertEquals(right.m31(), left.m31(), 1e-5);
    }

    @Test
    void aShieldInTheOffhandOrNoSahurNearLeavesTheVanillaUse() {
        host.give(Items.f_42383_, InteractionHand.MAIN_HAND);
        // With the boss at 26 blocks, the use passes and the pose stays plain.
        sahur(26);
        Matrix4f vanilla = arm(HumanoidArm.RIGHT);
        assertEquals(InteractionResult.PASS, host.use(InteractionHand.MAIN_HAND).result());
        assertFalse(host.player.m_6117_());

        TungTungTungSahurEntity near = sahur(20);
        host.give(Items.f_42740_, InteractionHand.OFF_HAND);
        // With f_42740_ in the off hand, the sword's use passes and the off hand's use is
        // consumed, leaving the right arm in its plain pose.
        assertEquals(InteractionResult.PASS, host.use(InteractionHand.MAIN_HAND).result());
        assertFalse(host.player.m_6117_());
        assertEquals(InteractionResult.CONSUME, host.use(InteractionHand.OFF_HAND).result());
        assertEquals(vanilla, arm(HumanoidArm.RIGHT));
        // f_41837_ keeps UseAnim.NONE.
        assertEquals(UseAnim.NONE, Items.f_41837_.m_6164_(new ItemStack(Items.f_41837_)));
    }
}
