/*
 * Creates the mod's single network channel, registers its three boolean packets, and sends
 * messages from the server to one player. register must run on both sides before any send, because
 * messages are matched by the ids it hands out.
 */
package com.lanmedor.triple_t.packets;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {

    private static final String PROTOCOL = "1";

    /**
     * Both peers must report protocol "1"; any other version string fails both equality checks.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("triple_t", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    private static int id = 0;

    /**
     * Ids follow call order (0, 1 and 2), so reordering these lines breaks compatibility with
     * peers that register in the old order.
     */
    public static void register() {
        INSTANCE.registerMessage(id++, PartialFreezePacket.class,
                PartialFreezePacket::encode, PartialFreezePacket::decode, PartialFreezePacket::handle);
        INSTANCE.registerMessage(id++, CompleteFreezePacket.class,
                CompleteFreezePacket::encode, CompleteFreezePacket::decode, CompleteFreezePacket::handle);
        INSTANCE.registerMessage(id++, ThrownPacket.class,
                ThrownPacket::encode, ThrownPacket::decode, ThrownPacket::handle);

    }

    public static void sendToPlayer(ServerPlayer player, Object message) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
