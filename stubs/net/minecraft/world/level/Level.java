// Plain stand-in for Minecraft's Level (net.minecraft.world.level.Level), not the real class:
// blocks by position (air where none was set), the entities, and the sounds played, recorded.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    public record Sound(SoundEvent sound, Vec3 at, Player to) {}

    /** isClientSide */
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final DamageSources damageSources = new DamageSources();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean clientSide) {
        f_46443_ = clientSide;
    }

    /** getBlockState */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /** setBlock */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /** destroyBlock: turns the block to air; false when it was air already */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        if (m_8055_(pos).m_60795_()) return false;
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /** getHeight: the first free y above the highest block that is not air in the column, -64 when none */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        int y = 319;
        while (y >= m_141937_() && m_8055_(new BlockPos(x, y, z)).m_60795_()) y--;
        return y + 1;
    }

    /** getMinBuildHeight */
    public int m_141937_() {
        return -64;
    }

    /** clip: the first block that is not air on the segment, in steps of 0.05; else a miss at the end */
    public HitResult m_45547_(ClipContext context) {
        Vec3 delta = context.to().m_82546_(context.from());
        int steps = (int) Math.ceil(Math.sqrt(delta.m_82526_(delta)) / 0.05);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = context.from().m_82549_(delta.m_82490_(steps == 0 ? 0 : (double) i / steps));
            if (!m_8055_(BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_)).m_60795_()) {
                return new HitResult(HitResult.Type.BLOCK, at);
            }
        }
        return new HitResult(HitResult.Type.MISS, context.to());
    }

    /** players */
    public List<? extends Player> m_6907_() {
        return m_45976_(Player.class, null);
    }

    /** getEntitiesOfClass: those whose box meets the area (every one for a null area) */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return m_6443_(type, area, e -> true);
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && (area == null || e.m_20191_().m_82381_(area)) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    /** getNearestEntity: the one in the area nearest the point that the conditions accept */
    public <T extends LivingEntity> T m_45963_(Class<? extends T> type, TargetingConditions conditions, LivingEntity source,
            double x, double y, double z, AABB area) {
        Vec3 point = new Vec3(x, y, z);
        return m_6443_(type, area, e -> conditions.m_26885_(source, e)).stream()
                .min(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(point))).orElse(null);
    }

    /** getNearestPlayer: the nearest living player within the distance who is neither creative nor spectator */
    public Player m_45930_(Entity from, double distance) {
        return m_6907_().stream()
                .filter(p -> !p.m_7500_() && !p.m_5833_() && !p.m_21224_() && p.m_20280_(from) <= distance * distance)
                .min(Comparator.comparingDouble(p -> p.m_20280_(from))).orElse(null);
    }

    /** playSound: recorded at the block's center */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, Vec3.m_82512_(pos), null));
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        return entities.add(entity);
    }
}
