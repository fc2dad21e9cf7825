// Plain stand-in for Minecraft's MobCategory (net.minecraft.world.entity.MobCategory), not the real class.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, MISC }
