// Plain stand-in for Minecraft's EntityDataSerializers (net.minecraft.network.syncher.EntityDataSerializers), not the real class.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    /** int */
    public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>();
    /** boolean */
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>();
}
