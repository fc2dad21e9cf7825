// Plain stand-in for Minecraft's ServerBossEvent (net.minecraft.server.level.ServerBossEvent), not the real class:
// the bar's name, progress and the players shown it.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public final Set<ServerPlayer> players = new LinkedHashSet<>();
    public Component name;
    public float progress = 1.0F;

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        this.name = name;
    }

    /** setProgress */
    public void m_142711_(float value) { progress = value; }

    /** setName */
    public void m_6456_(Component value) { name = value; }

    /** addPlayer */
    public void m_6543_(ServerPlayer player) { players.add(player); }

    /** removePlayer */
    public void m_6539_(ServerPlayer player) { players.remove(player); }
}
