// Plain stand-in for Forge's PacketDistributor (net.minecraftforge.network.PacketDistributor), not the real class.
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public record PacketTarget(Object target) {}

    public PacketTarget with(Supplier<T> target) {
        return new PacketTarget(target.get());
    }
}
