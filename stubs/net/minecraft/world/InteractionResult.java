// Plain stand-in for Minecraft's InteractionResult (net.minecraft.world.InteractionResult), not the real class.
package net.minecraft.world;

public enum InteractionResult { CONSUME, PASS }
