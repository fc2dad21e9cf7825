// Plain stand-in for Minecraft's PlayerList (net.minecraft.server.players.PlayerList), not the real class.
package net.minecraft.server.players;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** broadcastSystemMessage: to every player */
    public void m_240416_(Component message, boolean overlay) {
        for (ServerPlayer player : server.m_129783_().m_6907_()) {
            player.m_213846_(message);
        }
    }
}
