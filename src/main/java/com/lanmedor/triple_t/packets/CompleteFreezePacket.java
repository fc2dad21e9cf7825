/*
 * Carries one boolean that sets the client's completely-frozen flag. encode writes it as a single
 * byte and decode reads it back. handle queues the write to ClientData.Player.completelyFrozen
 * onto the main thread, then marks the packet handled.
 */
package com.lanmedor.triple_t.packets;

import com.lanmedor.triple_t.ClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CompleteFreezePacket {
    private final boolean frozen;

    public CompleteFreezePacket(boolean frozen) {
        this.frozen = frozen;
    }

    public static void encode(CompleteFreezePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.frozen);
    }

    public static CompleteFreezePacket decode(FriendlyByteBuf buf) {
        return new CompleteFreezePacket(buf.readBoolean());
    }

    public static void handle(CompleteFreezePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientData.Player.completelyFrozen = msg.frozen);
        ctx.get().setPacketHandled(true);
    }

}
