/*
 * Carries one boolean for the client's thrown flag, written and read as a single byte. handle
 * queues the assignment to ClientData.Player.thrown, so the shared static changes on the main
 * thread rather than the network thread.
 */
package com.lanmedor.triple_t.packets;

import com.lanmedor.triple_t.ClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ThrownPacket {
    private final boolean thrown;

    public ThrownPacket(boolean thrown) {
        this.thrown = thrown;
    }

    public static void encode(ThrownPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.thrown);
    }

    public static ThrownPacket decode(FriendlyByteBuf buf) {
        return new ThrownPacket(buf.readBoolean());
    }

    public static void handle(ThrownPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientData.Player.thrown = msg.thrown);
        ctx.get().setPacketHandled(true);
    }
}
