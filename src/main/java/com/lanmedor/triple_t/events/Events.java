/*
 * Hooks Forge events that drive the player's side of the boss encounter. Server ticks hand off to
 * an encounter manager once per tick, and hurt events either cancel a blocked hit on a player
 * through a sword parry or cancel hits on the entity that miss its opening hitbox. Static flags in
 * ClientData.Player (partiallyFrozen, completelyFrozen, thrown) tie the handlers together. The
 * freeze flags block movement input and attacks and lock the camera onto a nearby entity, the
 * thrown flag triggers a ground impact on landing, and a tick check clears both freeze flags when
 * no entity is near. A mod-bus subscriber registers the entity's attributes.
 */
package com.lanmedor.triple_t.events;

import com.lanmedor.triple_t.ClientData;
import com.lanmedor.triple_t.EntityReg;
import com.lanmedor.triple_t.Helper;
import com.lanmedor.triple_t.SahurEncounterManager;
import com.lanmedor.triple_t.SoundReg;
import com.lanmedor.triple_t.TungTungTungSahurEntity;

import java.util.List;
import java.util.Random;

import net.minecraft.client.player.Input;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Groups two subscribers: one on the game event bus for gameplay events and one on the mod bus for
 * registration.
 */
public class Events {
    /**
     * No bus is given, so this class listens on Forge's default game event bus.
     */
    @Mod.EventBusSubscriber(modid = "triple_t")
    public static class ForgeEvent {

        @SubscribeEvent
        public static void freezeFix(TickEvent.PlayerTickEvent event) {
            // The frozen state lives in ClientData, so this only runs for the client's own player
            if (event.side == LogicalSide.SERVER || !event.player.m_7578_()) return;

            Player player = event.player;
            // Searches for an entity of that type around the player, in the player's box grown by
            // half of TRACKING_RANGE; a null result means none was found.
            TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                    TungTungTungSahurEntity.class,
                    TargetingConditions.f_26872_,
                    player,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    player.m_20191_().m_82400_(TungTungTungSahurEntity.TRACKING_RANGE / 2.0)
            );

            // If the sahur entity isn't around (like if you switch dimensions), we gotta unfreeze the player
            if (sahur == null) {
                // Each flag is cleared only if set, so both end false whenever no entity is found
                // and input cannot stay locked.
                if (ClientData.Player.partiallyFrozen) {
                    ClientData.Player.partiallyFrozen = false;
                }

                if (ClientData.Player.completelyFrozen) {
                    ClientData.Player.completelyFrozen = false;
                }
            }
        }

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            // Forge posts this event at START and END of each tick; the encounter counts once a tick.
            if (event.phase != TickEvent.Phase.END) return;
            SahurEncounterManager.tick(event.getServer());
        }

        /**
         * Runs for hits on a player passing the m_6117_ check; near an entity it may break the
         * guard, and a sword parries attacks from the front by canceling the damage.
         */
        @SubscribeEvent
        public static void onBlock(LivingHurtEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;
            if (!player.m_6117_()) return;

            Entity attacker = event.getSource().m_7639_();
            // Damage with no attacking entity is ignored, since the parry direction needs an
            // attacker position.
            if (attacker == null) return;

            TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                    TungTungTungSahurEntity.class,
                    TargetingConditions.f_26872_,
                    player,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    player.m_20191_().m_82400_(TungTungTungSahurEntity.TRACKING_RANGE)
            );

            if (sahur == null) return;

            // Makes sure player is actually close to sahur
            if (sahur.m_20280_(player) > 24 * 24) return;

            ItemStack usedItem = player.m_21211_();

            Random randomizer = new Random();

            int chance = 40;

            // Chance to break the player's guard and put the used item on cooldown
            if (randomizer.nextInt(0, 101) <= chance) {
                if (usedItem.m_41720_() == Items.f_42740_ || usedItem.m_41720_() instanceof SwordItem) {
                    player.m_5810_();
                    // The cooldown is 45 ticks, 2.25 seconds at 20 ticks a second; this path does
                    // not return, so a sword holder still reaches the parry check below.
                    player.m_36335_().m_41524_(usedItem.m_41720_(), 45);
                } else {
                    // On a successful roll with any other item, handling ends here and the hit
                    // lands normally.
                    return;
                }
            }

            // No sword parry while holding that item in the offhand
            if (player.m_21206_().m_150930_(Items.f_42740_)) {
                return;
            }

            // Only parry attacks coming from in front of the player
            if (usedItem.m_41720_() instanceof SwordItem sword) {
                Vec3 playerLook = player.m_20154_();
                // Both vectors are flattened to the horizontal plane and normalized, so their dot
                // product is the cosine of the horizontal angle between facing and attacker.
                playerLook = new Vec3(playerLook.f_82479_, 0, playerLook.f_82481_).m_82541_();

                Vec3 directionToAttacker = attacker.m_20182_().m_82546_(player.m_20182_());
                directionToAttacker = new Vec3(directionToAttacker.f_82479_, 0, directionToAttacker.f_82481_).m_82541_();

                double dot = playerLook.m_82526_(directionToAttacker);
                // A dot of 0 or less means the attacker is 90 degrees or more off the facing; an
                // attacker directly behind gives -1 and the hit goes through.
                if (dot <= 0) return;

                // Canceling the event drops the whole hit, not just part of the damage.
                event.setCanceled(true);

                if (!player.m_9236_().f_46443_) {
                    // The sword loses 1 durability per parry, only when the level's f_46443_ flag
                    // is false; the callback runs if the stack breaks, passing the hand from
                    // m_7655_.
                    usedItem.m_41622_(1, player, (onBroken) -> {
                        onBroken.m_21190_(player.m_7655_());
                    });
                }
            }
        }

        /**
         * Hits on the entity pass unchanged unless it is opening; then only player hits whose
         * 3-block look ray crosses the opening hitbox land.
         */
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            if (!(event.getEntity() instanceof TungTungTungSahurEntity sahur)) return;

            // While sahur is opening, only hits aimed at the opening hitbox land
            if (!sahur.isOpening()) return;

            DamageSource source = event.getSource();
            // Damage not caused by a player passes even while opening.
            if (!(source.m_7639_() instanceof Player player )) return;

            Vec3 start = player.m_146892_();
            // Example: from eye point (0, 65, 0) looking along +Z, the ray ends at (0, 65, 3).
            Vec3 end = start.m_82549_(player.m_20154_().m_82490_(3.0));

            // Checks if player hit target that is inside the opening hitbox
            if (sahur.getOpeningHitbox().m_82371_(start, end).isEmpty()) {
                // An empty clip result means the ray missed the box, so the hit is canceled
                // entirely.
                event.setCanceled(true);
            }
        }

        /**
         * Client only: while either freeze flag is set, each movement input update is zeroed.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onMovementInputUpdate(MovementInputUpdateEvent event) {
            if (ClientData.Player.partiallyFrozen || ClientData.Player.completelyFrozen) {
                cancelMovement(event.getInput());
            }
        }

        /**
         * Runs on both sides and both tick phases for every player; the ClientData flags are
         * static, so every ticking player reads the same values.
         */
        @SubscribeEvent
        public static void playerTick(TickEvent.PlayerTickEvent event) {
            Player player = event.player;

            if (ClientData.Player.completelyFrozen) {
                // Looks for an entity in the player's box grown by 64 blocks; with none, the
                // camera is left alone.
                TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                        TungTungTungSahurEntity.class,
                        TargetingConditions.f_26872_,
                        player,
                        player.m_20185_(),
                        player.m_20186_(),
                        player.m_20189_(),
                        player.m_20191_().m_82400_(64)
                );

                if (sahur == null) return;

                // Makes the player look directly at the sahur entity
                double dx = sahur.m_20185_() - player.m_20185_();
                double dy = sahur.m_20188_() - player.m_20188_();
                double dz = sahur.m_20189_() - player.m_20189_();

                double distanceXZ = Math.sqrt(dx * dx + dz * dz);

                // Direction to yaw and pitch in degrees
                float yaw = (float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90;
                // Negated because looking up is negative pitch; an entity 1 block higher at 1
                // block horizontal distance gives -45.
                float pitch = (float) -(Math.atan2(dy, distanceXZ) * (180 / Math.PI));

                // The same yaw goes to three rotation fields so they don't drift apart while
                // locked.
                player.m_146922_(yaw);
                player.f_20883_ = yaw;
                player.m_5616_(yaw);
                player.m_146926_(pitch);

                // Returning here skips the thrown check, so a completely frozen player gets no
                // landing impact that tick.
                return;
            }

            if (!ClientData.Player.thrown) return;

            // Thrown player hitting the ground
            if (player.m_20096_() && event.side.isServer()) {
                Helper.kaboom(player, 2.5);
                player.m_6330_(
                        SoundReg.GROUND_SMASH.get(),
                        SoundSource.HOSTILE,
                        2,
                        1.1F
                );

                ServerLevel server = (ServerLevel) player.m_9236_();

                // Each burst takes a position, a count, then x, y and z spread and a speed; this
                // first one is 250 block particles spread 1.5 blocks sideways.
                server.m_8767_(
                        new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()),
                        player.m_20185_(),
                        player.m_20186_() + 0.1,
                        player.m_20189_(),
                        250,
                        1.5,
                        0.2,
                        1.5,
                        0.1
                );

                server.m_8767_(
                        ParticleTypes.f_123796_,
                        player.m_20185_(),
                        player.m_20186_() + 0.1,
                        player.m_20189_(),
                        40,
                        1.2,
                        0.2,
                        1.2,
                        0.075
                );

                server.m_8767_(
                        ParticleTypes.f_123777_,
                        player.m_20185_(),
                        player.m_20186_() + 0.1,
                        player.m_20189_(),
                        10,
                        0.7,
                        0.2,
                        0.7,
                        0.05
                );

                server.m_8767_(
                        ParticleTypes.f_123813_,
                        player.m_20185_(),
                        player.m_20186_() + 0.3,
                        player.m_20189_(),
                        5,
                        0.9,
                        0.2,
                        0.9,
                        0.075
                );

                // Called after the effects are sent; while ClientData.Player.thrown stays true,
                // every grounded server tick would repeat them.
                Helper.setThrow(player, false);
            }
        }

        /**
         * Client only: just attack triggers are canceled, and setSwingHand(false) also stops the
         * arm swing, so other interaction keys still work.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onInteraction(InputEvent.InteractionKeyMappingTriggered event) {

            // A completely frozen player can't attack or break blocks
            if (!ClientData.Player.completelyFrozen) return;
            if (event.isAttack()) {
                event.setSwingHand(false);
                event.setCanceled(true);
            }
        }

        @SubscribeEvent
        public static void onItemToss(ItemTossEvent event) {
            // Dropping an item of type Items.f_41837_ prints the state of a nearby entity as a
            // debug message.
            if (event.getEntity().m_32055_().m_150930_(Items.f_41837_)) {
                Player player = event.getPlayer();

                // With no player on the event, nothing is printed.
                if (player == null) return;

                printSahurState(player);
            }
        }

        /**
         * Zeroes both impulse axes and clears all six boolean key flags, so neither axis values
         * nor key state move the player this update.
         */
        @OnlyIn(Dist.CLIENT)
        private static void cancelMovement(Input input) {
            input.f_108567_ = 0;
            input.f_108566_ = 0;

            input.f_108568_ = false;
            input.f_108569_ = false;
            input.f_108570_ = false;
            input.f_108571_ = false;
            input.f_108572_ = false;
            input.f_108573_ = false;
        }

        private static void printSahurState(Player player) {
            // The query box is grown by 10 and then filtered to squared distance of at most 100,
            // meaning within 10 blocks.
            List<TungTungTungSahurEntity> sahurList = player
                    .m_9236_()
                    .m_6443_(
                            TungTungTungSahurEntity.class,
                            player.m_20191_().m_82400_(10),
                            entity -> entity.m_20280_(player) <= 100
                    );

            if (sahurList.isEmpty()) return;

            // Takes the first entry in the returned list, not necessarily the nearest entity.
            TungTungTungSahurEntity sahur = sahurList.get(0);
            Helper.debugMsg(player.m_20194_(), sahur.getState().toString());
        }
    }

    /**
     * Attribute creation is posted on the mod bus, so this subscriber names that bus explicitly.
     */
    @Mod.EventBusSubscriber(modid = "triple_t", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {

        @SubscribeEvent
        public static void registerAttributes(EntityAttributeCreationEvent event) {
            // Binds the registered entity type to the attribute set built by setAttributes.
            event.put(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), TungTungTungSahurEntity.setAttributes());
        }
    }
}
