// Plain stand-in for Minecraft's ServerLevel (net.minecraft.server.level.ServerLevel), not the real class:
// the server's level, with its particles recorded, its saved data, and the players who see each entity.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    public record Particles(ParticleOptions type, Vec3 at, int count) {}

    public final List<Particles> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, Path folder) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"));
    }

    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return m_45976_(ServerPlayer.class, null);
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** sendParticles: recorded */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(new Particles(type, new Vec3(x, y, z), count));
        return count;
    }

    /** Ticks every entity, then lets each player see the entities within their tracking range. */
    public void tick() {
        for (Entity e : new ArrayList<>(entities)) {
            if (entities.contains(e)) e.m_8119_();
        }
        for (Entity e : entities) {
            for (ServerPlayer p : m_6907_()) {
                boolean near = e != p && e.m_20280_(p) <= Math.pow(e.m_6095_().trackingRange() * 16, 2);
                if (near && e.seenBy.add(p)) e.m_6457_(p);
                if (!near && e.seenBy.remove(p)) e.m_6452_(p);
            }
        }
    }
}
