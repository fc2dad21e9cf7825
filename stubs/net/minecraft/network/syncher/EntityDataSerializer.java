// Plain stand-in for Minecraft's EntityDataSerializer (net.minecraft.network.syncher.EntityDataSerializer), not the real class.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {}
