// Plain stand-in for Minecraft's Pose (net.minecraft.world.entity.Pose), not the real class.
package net.minecraft.world.entity;

public enum Pose { STANDING }
