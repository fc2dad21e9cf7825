// Plain stand-in for Minecraft's SoundSource (net.minecraft.sounds.SoundSource), not the real class.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, AMBIENT }
