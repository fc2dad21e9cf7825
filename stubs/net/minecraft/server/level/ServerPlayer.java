// Plain stand-in for Minecraft's ServerPlayer (net.minecraft.server.level.ServerPlayer), not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** sendSystemMessage: printed as chat */
    public void m_213846_(Component message) {
        messages.add(message.getString());
        System.out.println("[chat] " + message.getString());
    }
}
