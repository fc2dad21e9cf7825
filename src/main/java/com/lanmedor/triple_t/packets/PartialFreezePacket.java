/*
 * Carries one boolean that sets the client's partially-frozen flag. The value is written and read
 * as a single byte. handle defers the assignment to ClientData.Player.partiallyFrozen onto the
 * main thread, then marks the packet handled.
 */
package com.lanmedor.triple_t.packets;

import com.lanmedor.triple_t.ClientData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class PartialFreezePacket {
    private final boolean frozen;

    public PartialFreezePacket(boolean frozen) {
        this.frozen = frozen;
    }

    public static void encode(PartialFreezePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.frozen);
    }

    public static PartialFreezePacket decode(FriendlyByteBuf buf) {
        return new PartialFreezePacket(buf.readBoolean());
    }

    public static void handle(PartialFreezePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientData.Player.partiallyFrozen = msg.frozen);
        ctx.get().setPacketHandled(true);
    }

}
