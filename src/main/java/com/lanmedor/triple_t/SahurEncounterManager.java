/*
 * Counts server ticks in the level from m_129783_ and stores the progress in its SahurSavedData.
 * Players are scanned until the first one that passes the movement test, and creative or spectator
 * players are skipped. If an entity is near any scanned player, the tick ends with nothing
 * counted. After 12000 counted ticks, three CALL noises are scheduled one after another. The third
 * noise schedules a spawn and a darkness moment before it. trySpawn places the entity behind a
 * random player, out of that player's line of sight. It pushes the spawn back when it fails and
 * resets the cycle when it succeeds.
 */
package com.lanmedor.triple_t;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SahurEncounterManager {

    private static final Random RANDOM = new Random();
    /**
     * 20 ticks × 60 seconds × 10 = 12000 counted ticks.
     */
    private static final long START_TICKS = 20 * 60 * 10;

    public static void tick(MinecraftServer server) {
        ServerLevel level = server.m_129783_();
        SahurSavedData data = SahurSavedData.get(level);

        boolean anyPlayerActive = false;

        for (ServerPlayer player : level.m_6907_()) {
            if (player.m_7500_() || player.m_5833_()) continue;

            // Returning here also skips the counter, the scheduling and m_77762_ for the whole
            // tick.
            boolean sahurExists = !level.m_45976_(TungTungTungSahurEntity.class, new AABB(player.m_20183_()).m_82400_(512)).isEmpty();
            if (sahurExists) return; // exit entire tick
            // check if player is moving
            if (player.m_20184_().m_165925_() > 1.0E-4) {
                anyPlayerActive = true;
                break;
            }
            // Darkness effect
            if (!data.darknessPlayed && data.totalTicks >= data.darknessTick && data.noisesPlayed == 3) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0, false, false, true));
                data.darknessPlayed = true;
                data.m_77762_();
            }
        }

        // At most one increment per tick, however many players move.
        if (anyPlayerActive) {
            data.totalTicks++;
        }

        // schedule first noise after 10min of movement
        if (data.totalTicks >= START_TICKS && data.nextNoiseTick == -1 && data.noisesPlayed == 0) {
            scheduleNextNoise(data);
        }

        // play noise if it's time
        if (data.nextNoiseTick != -1 && data.totalTicks >= data.nextNoiseTick) {
            playNoise(level);
            data.noisesPlayed++;
            data.nextNoiseTick = -1;

            // After the third noise, darkness lands at least 60 ticks after now and 60 before the
            // spawn. Example: totalTicks 20000 with a spawn at 20800 gives a darknessTick between
            // 20060 and 20740.
            if (data.noisesPlayed < 3) scheduleNextNoise(data);
            else {
                scheduleSpawn(data);
                data.readyToSpawn = true;

                long min = data.totalTicks + 60;
                long max = data.nextSpawnTick - 60;

                if (max > min) {
                    data.darknessTick = min + RANDOM.nextInt((int) (max - min + 1));
                } else {
                    data.darknessTick = min;
                }
                data.darknessPlayed = false;
            }
        }

        // spawn sahur if it's time
        if (data.readyToSpawn && data.totalTicks >= data.nextSpawnTick) {
            trySpawn(level, data);
        }

        data.m_77762_();
    }

    private static void scheduleNextNoise(SahurSavedData data) {
        // 60 to 209 seconds, which is 1200 to 4180 ticks.
        long delay = (60 + RANDOM.nextInt(150)) * 20L;
        data.nextNoiseTick = data.totalTicks + delay;
        data.m_77762_();
    }

    private static void scheduleSpawn(SahurSavedData data) {
        data.readyToSpawn = true;
        // 40 to 99 seconds, which is 800 to 1980 ticks.
        long delay = (40 + RANDOM.nextInt(60)) * 20L;
        data.nextSpawnTick = data.totalTicks + delay;
        data.m_77762_();
    }

    private static void playNoise(ServerLevel level) {
        if (level.m_6907_().isEmpty()) return;
        // The sound plays at a random player's position, with a pitch of 0.85, 0.95 or 1.05 from
        // nextInt(0, 3).
        ServerPlayer player = level.m_6907_().get(RANDOM.nextInt(level.m_6907_().size()));
        level.m_5594_(
                null,
                player.m_20183_(),
                SoundReg.CALL.get(),
                SoundSource.AMBIENT,
                1.0F,
                0.85f + RANDOM.nextInt(0, 3) / 10f
        );
    }

    private static void trySpawn(ServerLevel level, SahurSavedData data) {
        if (level.m_6907_().isEmpty()) return;

        ServerPlayer player = level.m_6907_().get(RANDOM.nextInt(level.m_6907_().size()));
        BlockPos playerPos = player.m_20183_();

        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, playerPos.m_123341_(), playerPos.m_123343_());
        // A player more than 6 blocks below the heightmap surface of their column pushes the spawn
        // back by 600 ticks.
        if (player.m_20186_() < surfaceY - 6) {
            data.nextSpawnTick += 20 * 30;
            data.m_77762_();
            return;
        }

        // An entity already near the player sets the spawn 600 ticks from now, not 600 after the
        // old spawn tick.
        if (!level.m_45976_(TungTungTungSahurEntity.class, player.m_20191_().m_82400_(256)).isEmpty()) {
            data.nextSpawnTick = data.totalTicks + 20L * 30;
            data.m_77762_();
            return;
        }

        BlockPos pos = findSpawnPosition(level, player);
        if (pos == null) {
            // No m_77762_ here; tick marks the data after trySpawn returns.
            data.nextSpawnTick += 20 * 10;
            return;
        }

        TungTungTungSahurEntity sahur = EntityReg.TUNG_TUNG_TUNG_SAHUR.get().m_20615_(level);
        if (sahur == null) return;

        // Centred on the block's x and z, keeping the new entity's own rotation.
        sahur.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, sahur.m_146908_(), sahur.m_146909_());
        level.m_7967_(sahur);

        // totalTicks is not reset, so once no entity stops the tick early, the first-noise check
        // passes again and the next noise is scheduled at once.
        data.readyToSpawn = false;
        data.noisesPlayed = 0;
        data.nextNoiseTick = -1;
        data.nextSpawnTick = -1;
        data.m_77762_();
    }

    private static BlockPos findSpawnPosition(ServerLevel level, ServerPlayer player) {
        for (int i = 0; i < 20; i++) {
            // Each try picks a point 18 to 25 blocks away, within 60 degrees either side of the
            // direction opposite m_20154_.
            Vec3 behind = player.m_20154_().m_82490_(-1);
            double behindAngle = Math.atan2(behind.f_82481_, behind.f_82479_);

            double angle = behindAngle + Math.toRadians(-60 + RANDOM.nextDouble() * 120);
            int distance = 18 + RANDOM.nextInt(0, 8);

            int x = player.m_20183_().m_123341_() + (int) (Math.cos(angle) * distance);
            int z = player.m_20183_().m_123343_() + (int) (Math.sin(angle) * distance);
            // y comes from the heightmap, so the candidate sits at the surface of its column. That
            // block and the one above must both satisfy m_60795_.
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            BlockPos pos = new BlockPos(x, y, z);
            if (!level.m_8055_(pos).m_60795_()) continue;
            if (!level.m_8055_(pos.m_7494_()).m_60795_()) continue;

            Vec3 eyes = player.m_146892_();
            Vec3 spawn = Vec3.m_82512_(pos);

            // The ray from the player's eyes to the candidate's centre must hit a block, and the
            // block below must not satisfy m_60795_.
            HitResult hit = level.m_45547_(new ClipContext(
                    eyes,
                    spawn,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));

            if (hit.m_6662_() == HitResult.Type.BLOCK &&
                    !level.m_8055_(pos.m_7495_()).m_60795_()) {
                return pos;
            }
        }
        // null after 20 rejected tries; trySpawn then delays the spawn by 200 ticks.
        return null;
    }
}
