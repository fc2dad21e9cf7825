// Plain stand-in for Minecraft's LocalPlayer (net.minecraft.client.player.LocalPlayer), not the real class: the
// client's copy of the server player, standing at its place. Each tick its walking keys become the Input, Forge's
// MovementInputUpdateEvent may change it, and what is left moves the server player, who takes this view too.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class LocalPlayer extends Player {
    /** input */
    public final Input f_108618_ = new Input();
    public final ServerPlayer server;
    public float forwardKey;
    public float leftKey;

    public LocalPlayer(ServerPlayer server) {
        super(server.m_9236_());
        this.server = server;
        m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
    }

    @Override
    public boolean m_7578_() { return true; }

    @Override
    public void m_8119_() {
        m_6034_(server.m_20185_(), server.m_20186_(), server.m_20189_());
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this, LogicalSide.CLIENT));
        Input input = f_108618_;
        input.f_108567_ = forwardKey;
        input.f_108566_ = leftKey;
        input.f_108568_ = forwardKey > 0;
        input.f_108569_ = forwardKey < 0;
        input.f_108570_ = leftKey > 0;
        input.f_108571_ = leftKey < 0;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(input));
        double yaw = Math.toRadians(m_146908_());
        Vec3 walk = new Vec3(input.f_108566_ * Math.cos(yaw) - input.f_108567_ * Math.sin(yaw), 0,
                input.f_108567_ * Math.cos(yaw) + input.f_108566_ * Math.sin(yaw)).m_82490_(0.1);
        server.m_20256_(server.m_20184_().m_82549_(walk));
        server.m_146922_(m_146908_());
        server.m_146926_(m_146909_());
        server.m_5616_(f_20885_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this, LogicalSide.CLIENT));
    }
}
