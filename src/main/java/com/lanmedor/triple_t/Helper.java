/*
 * Static helpers that hold no state between calls: checks on a player, yaw changes that point an
 * entity at a target or along a vector, rings of blocks flung up from the ground, single-player
 * packets that switch the freeze and throw flags, a distance-limited sound, and particle outlines
 * or chat text for inspecting behaviour. Each method acts only on its arguments and the level they
 * belong to. The packet senders cast the player to ServerPlayer and kaboom casts the level to
 * ServerLevel, so these need a server-side caller. The yaw helpers share one formula, and only
 * snapTo sets the yaw outright.
 */
package com.lanmedor.triple_t;

import com.lanmedor.triple_t.packets.CompleteFreezePacket;
import com.lanmedor.triple_t.packets.PacketHandler;
import com.lanmedor.triple_t.packets.PartialFreezePacket;
import com.lanmedor.triple_t.packets.ThrownPacket;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Helper {

    public static boolean isPlayerBlocking(Player player) {
        // Returns false unless m_6117_ holds; otherwise it checks the item from m_21211_ against
        // Items.f_42740_ or any SwordItem.
        if (!player.m_6117_()) return false;

        return (player.m_21211_().m_41720_() == Items.f_42740_) ||
               (player.m_21211_().m_41720_() instanceof SwordItem);
    }

    public static boolean isPlayerClashing(Player player) {
        // Only the single entity returned by m_45963_ for a box built from the player's box and
        // TRACKING_RANGE is checked; it counts as a clash only when that entity's state is CLASH.
        TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                TungTungTungSahurEntity.class,
                TargetingConditions.f_26872_,
                player,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                player.m_20191_().m_82400_(TungTungTungSahurEntity.TRACKING_RANGE)
        );

        if (sahur == null) {
            return false;
        }

        return sahur.getState() == State.CLASH;
    }

    public static void snapTo(LivingEntity doer, LivingEntity target) {
        double xDiff = target.m_20185_() - doer.m_20185_();
        double zDiff = target.m_20189_() - doer.m_20189_();

        // atan2 measures from the +x axis and the game's yaw 0 faces +z, hence the -90: a target 1
        // block along +z gives atan2(1,0) = 90 degrees, so yaw 0; a target along +x gives 0
        // degrees, so yaw -90.
        float yaw = (float) (Math.atan2(zDiff, xDiff) * (180 / Math.PI)) - 90.0F;
        // The same yaw is written through m_146922_, f_20883_ and m_5616_ so the three stay in
        // agreement.
        doer.m_146922_(yaw);
        doer.f_20883_ = yaw;
        doer.m_5616_(yaw);

        if (doer instanceof Monster monster) {
            monster.m_21563_().m_148051_(target);
        }
    }

    public static float turnTo(LivingEntity doer, LivingEntity target) {
        double xDiff = target.m_20185_() - doer.m_20185_();
        double zDiff = target.m_20189_() - doer.m_20189_();

        float yaw = (float) (Math.atan2(zDiff, xDiff) * (180 / Math.PI)) - 90.0F;
        // Unlike snapTo, the applied yaw goes through Mth.m_14094_ with a step argument of 6
        // instead of being set directly.
        float newYaw = Mth.m_14094_(doer.m_146908_(), yaw, 6F);
        doer.m_146922_(newYaw);
        doer.f_20883_ = newYaw;
        doer.m_5616_(newYaw);

        if (doer instanceof Monster monster) {
            monster.m_21563_().m_148051_(target);
        }

        // Reports how far the applied yaw still is from the wanted yaw, as a non-negative value
        // after m_14177_, so a caller can compare it to a threshold across repeated calls.
        return Math.abs(Mth.m_14177_(yaw - newYaw));
    }

    public static void snapToDirection(LivingEntity entity, Vec3 dir) {
        // Same yaw formula as snapTo, but it takes the x and z of a direction vector instead of
        // two positions.
        float neededYaw = (float) (Math.atan2(dir.f_82481_, dir.f_82479_) * (180 / Math.PI)) - 90f;
        // Like turnTo, this goes through m_14094_ with step 6, so despite the method name the turn
        // is limited per call.
        float newYaw = Mth.m_14094_(entity.m_146908_(), neededYaw, 6F);

        entity.m_146922_(newYaw);
        entity.f_20883_ = newYaw;
        entity.m_5616_(newYaw);

        if (entity instanceof Monster monster) {
            // A monster's look target is built by scaling dir by 10 and adding it to the monster's
            // position.
            Vec3 lookPos = monster.m_20182_().m_82549_(dir.m_82490_(10f));
            monster.m_21563_().m_24964_(lookPos);
        }
    }

    public static void kaboom(LivingEntity entity, double radius) {
        Random randomizer = new Random();
        Level level = entity.m_9236_();
        // The cast requires the entity to be in a ServerLevel; any other level throws
        // ClassCastException here.
        ServerLevel serverLevel = (ServerLevel) level;

        // Rings start at radius 1 and step outward by 0.6 up to radius. Each ring gets r*12
        // points, truncated: r 1.0 gives 12 and r 1.6 gives 19. A radius below 1 produces no
        // rings.
        for (double r = 1.0; r <= radius; r += 0.6) {
            int points = (int) (r * 12);
            for (int i = 0; i < points; i++) {
                double angle = 2 * Math.PI * i / points;
                // The angle jitters by up to ±0.075 radians and the radius by up to ±0.1.
                angle += (randomizer.nextDouble() - 0.5) * 0.15;
                double jitteredRadius = r + (randomizer.nextDouble() - 0.5) * 0.2;

                double x = entity.m_20185_() + Math.cos(angle) * jitteredRadius;
                double z = entity.m_20189_() + Math.sin(angle) * jitteredRadius;

                // The sampled block is the one under the entity's floored y.
                BlockPos pos = new BlockPos((int) Math.floor(x), (int) Math.floor(entity.m_20186_()) - 1, (int) Math.floor(z));
                BlockState state = level.m_8055_(pos);

                // Blocks for which m_60795_ holds are skipped. Every other block becomes a
                // FallingBlockEntity at its position, given the vector (cos*0.45, 0.30 to 0.45,
                // sin*0.45) along the ring angle through m_20334_.
                if (!state.m_60795_()) {
                    FallingBlockEntity block = FallingBlockEntity.m_201971_(serverLevel, pos, state);
                    block.m_20334_(
                            Math.cos(angle) * 0.45,
                            0.30 + randomizer.nextDouble() * 0.15,
                            Math.sin(angle) * 0.45
                    );
                    block.f_31943_ = false;
                }
            }
        }
    }

    /**
     * Each freeze and throw helper sends one packet carrying a boolean to that player only; the
     * unfreeze helpers send the same packet types with false.
     */
    public static void partialFreezePlayer(Player player) {
        PacketHandler.sendToPlayer((ServerPlayer) player, new PartialFreezePacket(true));
    }

    public static void completeFreezePlayer(Player player) {
        PacketHandler.sendToPlayer((ServerPlayer) player, new CompleteFreezePacket(true));
    }

    public static void partialUnfreezePlayer(Player player) {
        PacketHandler.sendToPlayer((ServerPlayer) player, new PartialFreezePacket(false));
    }

    public static void completeUnfreezePlayer(Player player) {
        PacketHandler.sendToPlayer((ServerPlayer) player, new CompleteFreezePacket(false));
    }

    public static void setThrow(Player player, boolean enable) {
        PacketHandler.sendToPlayer((ServerPlayer) player, new ThrownPacket(enable));
    }

    /**
     * Players farther than maxDist are skipped, comparing m_20280_ with its square; every other
     * player gets the sound individually.
     */
    public static void playGlobalSound(TungTungTungSahurEntity sahur, ArrayList<Player> players, SoundEvent sound, SoundSource type, int maxDist, float volume, float pitch) {
        for (Player player : players) {
            if (player.m_20280_(sahur) > maxDist * maxDist) {
                continue;
            }

            player.m_6330_(sound, type, volume, pitch);
        }
    }

    public static void showAABB(Level level, AABB box) {
        if (level instanceof ServerLevel server) {
            // Each loop walks one axis from its lower to its upper value in 0.2 steps, while the
            // other two coordinates take their four min/max pairs, tracing all 12 edges. Levels
            // that are not a ServerLevel get nothing.
            double step = 0.2;

            for (double x = box.f_82288_; x <= box.f_82291_; x += step) {
                spawnAABBParticles(server, x, box.f_82289_, box.f_82290_);
                spawnAABBParticles(server, x, box.f_82289_, box.f_82293_);
                spawnAABBParticles(server, x, box.f_82292_, box.f_82290_);
                spawnAABBParticles(server, x, box.f_82292_, box.f_82293_);
            }

            for (double y = box.f_82289_; y <= box.f_82292_; y += step) {
                spawnAABBParticles(server, box.f_82288_, y, box.f_82290_);
                spawnAABBParticles(server, box.f_82291_, y, box.f_82290_);
                spawnAABBParticles(server, box.f_82288_, y, box.f_82293_);
                spawnAABBParticles(server, box.f_82291_, y, box.f_82293_);
            }

            for (double z = box.f_82290_; z <= box.f_82293_; z += step) {
                spawnAABBParticles(server, box.f_82288_, box.f_82289_, z);
                spawnAABBParticles(server, box.f_82291_, box.f_82289_, z);
                spawnAABBParticles(server, box.f_82288_, box.f_82292_, z);
                spawnAABBParticles(server, box.f_82291_, box.f_82292_, z);
            }
        }
    }

    private static void spawnAABBParticles(ServerLevel server, double x, double y, double z) {
        // One particle per point, with zero offset and zero speed.
        server.m_8767_(ParticleTypes.f_123797_, x, y, z,
                1, 0, 0, 0, 0.0);
    }

    public static void debugMsg(MinecraftServer server, String msg) {
        // A null server is ignored; otherwise the text is wrapped as a literal Component and
        // passed to m_240416_ on the server's m_6846_.
        if (server == null) {
            return;
        }
        server.m_6846_().m_240416_(Component.m_237113_(msg), false);
    }
}
