// Plain stand-in for Minecraft's MinecraftServer (net.minecraft.server.MinecraftServer), not the real class:
// one world folder with one level; each tick posts the server tick event around the level's tick.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);

    public MinecraftServer(Path worldFolder) {
        overworld = new ServerLevel(this, worldFolder);
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    public void save() throws IOException {
        overworld.m_8895_().save();
    }
}
