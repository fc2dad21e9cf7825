// Plain stand-in for Minecraft's HumanoidArm (net.minecraft.world.entity.HumanoidArm), not the real class.
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
