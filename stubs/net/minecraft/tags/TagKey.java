// Plain stand-in for Minecraft's TagKey (net.minecraft.tags.TagKey), not the real class.
package net.minecraft.tags;

public record TagKey<T>(String name) {}
