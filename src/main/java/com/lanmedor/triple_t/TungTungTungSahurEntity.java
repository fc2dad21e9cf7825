/*
 * Runs a boss monster as a server-side state machine: each m_8119_ call returns early when the
 * level flag f_46443_ is set, otherwise reads the synced State and runs that state's branch.
 * Branches count ticks in stateTick, compare them to stateDeadline, and move on through the
 * setState overloads, which also reset the shared counters and one-shot flags. IDLE picks the
 * nearest player and TURNING chooses among the hit combo, dash, stance and explosive jump, and
 * those chains end in CHASE or back in TURNING. QueuedState carries which state follows a jump,
 * and the synced opening flag switches the entity to a larger box. The boss bar, the navigation
 * setup and one GeckoLib animation controller surround this loop.
 */
package com.lanmedor.triple_t;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Behavior lives in one synced State value plus plain fields (player, counters, one-shot flags)
 * that only the server-side branch of m_8119_ writes, so clients see the state ordinal and the
 * opening flag but none of the counters.
 */
public class TungTungTungSahurEntity extends Monster implements GeoEntity {
    // Geckolib cache (do not touch.) --------------------------------------------------
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public TungTungTungSahurEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    // Attributes. ----------------------------------------------------------------------
    public static AttributeSupplier setAttributes() {
        // Builds the attribute set from Monster.m_33035_(), overrides three values, and finishes
        // with m_22265_(); the health value of 250 is also the denominator behind the boss bar
        // ratio.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 250.00) // Health points
                .m_22268_(Attributes.f_22279_, 0.25) // Move speed
                .m_22268_(Attributes.f_22278_, 0.9)
                .m_22265_();
    }

    // Server boss event (bossbar). -----------------------------------------------------
    private final ServerBossEvent bossEvent = new ServerBossEvent(
            this.m_5446_(),
            BossEvent.BossBarColor.WHITE,
            BossEvent.BossBarOverlay.PROGRESS
    );

    // -------------------------------------------------------------------------------

    private static final EntityDataAccessor<Boolean> DATA_OPENING = SynchedEntityData.m_135353_(
            TungTungTungSahurEntity.class,
            EntityDataSerializers.f_135035_
    ); // Synced flag for the opened mode; used in getDimensions() for the larger box.

    /**
     * The stored integer is a State ordinal, so reordering or inserting State constants changes
     * what existing synced values mean on both sides.
     */
    private static final EntityDataAccessor<Integer> DATA_STATE = SynchedEntityData.m_135353_(
            TungTungTungSahurEntity.class,
            EntityDataSerializers.f_135028_
    ); // Synced integer is the current state ordinal, read on the client.

    @Override
    protected void m_8097_() {
        // Both entries get defaults here (IDLE's ordinal and false), so getState and isOpening
        // have a value to read before any setState or setOpening call.
        super.m_8097_();

        // Make sure to register any data accessors
        this.f_19804_.m_135372_(DATA_STATE, State.IDLE.ordinal());
        this.f_19804_.m_135372_(DATA_OPENING, false);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        super.m_7350_(pKey);
        // Only the opening flag affects the box returned by m_6972_, so other synced keys skip the
        // refresh.
        if (DATA_OPENING.equals(pKey)) {
            this.m_6210_(); // Refresh the entity dimensions when state changes
        }
    }

    public boolean isOpening() {
        // Read by m_6972_ to choose between the fixed 2.1 by 2.4 box and the default one.
        return f_19804_.m_135370_(DATA_OPENING);
    } // Getter: opening flag.
    public void setOpening(boolean opening) {
        // Skipping when the value is unchanged avoids a needless sync write and box refresh, for
        // example when GROUND_SMASH's one-shot block sets true while it is already true.
        if (isOpening() == opening) return;
        f_19804_.m_135381_(DATA_OPENING, opening);
        m_6210_();
    } // Setter       -//-

    /**
     * Indexes State.values() with the synced ordinal; a value outside that range would throw, so
     * only ordinals written by setState belong in DATA_STATE.
     */
    public State getState() { return State.values()[f_19804_.m_135370_(DATA_STATE)]; }
    public void setState(State newState, int newDeadline) {
        // Full transition: a no-op when already in newState, which means the new deadline and flag
        // resets are dropped too; DASH therefore restarts itself by resetting the fields by hand
        // instead of calling this.
        if (getState() == newState) return;

        // Every state that counts ticks starts from zero, so a tick-1 or tick-6 check fires
        // relative to entering the state.
        stateTick = 0;
        stateDeadline = newDeadline;

        // Clearing both one-shot flags lets the next state's single actions (dash hit, throw,
        // smash, CHASE's roll) fire again.
        actionDone = false;
        actionDone2 = false;

        f_19804_.m_135381_(DATA_STATE, newState.ordinal());
    }
    public void setState(State newState) {
        // Short transition: resets only stateTick and keeps stateDeadline, actionDone and
        // actionDone2, so a state entered this way inherits the previous state's deadline and
        // flags.
        if (getState() == newState) return;

        f_19804_.m_135381_(DATA_STATE, newState.ordinal());
        stateTick = 0;
    } // Keeps the current deadline.

    // Variables & net. -----------------------------------------------------------------
    public static int TRACKING_RANGE = 28;

    //  ---  ---  ---  ---  ---  ---  ---  ---  ---  --- //

    public int stateTick;
    /**
     * Tick count at which the current state ends; most states compare with >=, CLASH compares with
     * ==, which still fires because stateTick rises by exactly one per call from zero.
     */
    public int stateDeadline;
    /**
     * Assigned only in IDLE from the nearest-player lookup; every other branch that uses it checks
     * it for null first and falls back to IDLE.
     */
    public Player player;
    /**
     * Direction the boss is held to by Helper.snapToDirection during the jump and dive; set to the
     * boss's look at launch and re-aimed at the player's position raised by m_20192_() when the
     * fall begins.
     */
    public Vec3 aimAngle;

    //  ---  ---  ---  ---  ---  ---  ---  ---  ---  --- //

    private boolean actionDone;
    /**
     * Second one-shot flag, used only by DASH so the hit after the move lands once per dash.
     */
    private boolean actionDone2;

    /**
     * Number of hits in a combo, drawn from 4 to 7 because nextInt's upper bound is exclusive.
     */
    private int hitAmount;
    /**
     * Raised when a hit state reaches its deadline; once it reaches hitAmount, the next hit state
     * exits at its first check without hitting.
     */
    private int hitCounter;
    /**
     * Chooses the combo's ending: true leads to the EXPLOSIVE_JUMP_HIT_1_1 slam when the queue
     * points there, false always leads to TELEPORT_BEHIND.
     */
    private boolean skyAttack;

    int dashAmount; // Consecutive dashes; each one shortens the timing of the next.

    private boolean sonicBoomActive; // Used for wave like attack
    private int sonicBoomTick; // Wave timer.

    int dashStartOffset = -5; // Offset along the player's look direction for the dash start (negated at use)

    public boolean restartDashAnimation; // Set when a dash repeats (used to refresh dash animation).

    /**
     * Carries the state that follows a jump; the code reads get() as the state to enter,
     * deadline() as its deadline and prev() as the state that queued it, and clears it to null
     * after the slam.
     */
    public QueuedState nextState;
    /**
     * The previous call's vertical speed, kept so EXPLOSIVE_JUMP_1 can detect the call on which
     * the speed first drops to -0.3 or below.
     */
    private double sahurPrevYSpeed;

    /**
     * Every roll uses nextInt(origin, bound) with an exclusive bound, so nextInt(0, 101) yields 0
     * to 100, which is 101 outcomes.
     */
    Random randomizer = new Random();

    // Keyframe logics. -----------------------------------------------------------------
    @Override public void m_8119_() { //default logics
        super.m_8119_();

        // The state machine and the boss bar update run only when this flag is false.
        if (m_9236_().f_46443_) return;

        // Sends the boss back to IDLE when m_21224_() reports true for the tracked player; the
        // switch below still runs on this call and looks up a fresh nearest player.
        if (player != null) {
            if (player.m_21224_()) { setState(State.IDLE); }
        }

        // Bar progress is the ratio m_21223_() / m_21233_(), for example 125 / 250 gives 0.5.
        bossEvent.m_142711_(m_21223_() / m_21233_());

        switch (getState()) {
            case IDLE -> {
                // Looks for the nearest player within TRACKING_RANGE; when none is found, the call
                // ends and IDLE repeats on the next one.
                player = this.m_9236_().m_45930_(this, TRACKING_RANGE);
                if (player != null) {
                    if (canTarget(player)) {
                        setState(State.TURNING);
                    } else return;
                } else return;
            }
            case TURNING -> {
                if (player != null) {
                    if (!canTarget(player)) {
                        setState(State.IDLE);

                        return;
                    }

                    // Helper.turnTo turns the boss a step and returns the remaining difference, so
                    // TURNING repeats until that difference falls below 7.
                    float diff = Helper.turnTo(this, player);

                    if (diff < 7) {
                        // Compares against 2.25; anything farther goes to STANCE_1, and only a
                        // player this close can trigger the melee rolls.
                        if (player.m_20280_(this) > 2.25) {
                            // Deadline is 5 plus 0 to 4, so 5 to 9 ticks.
                            setState(State.STANCE_1, 5 + randomizer.nextInt(0, 5));
                        } else {
                            // Rolls 0 to 100: 0 to 30 gives the sky attack (31 outcomes), 31 to 65
                            // the combo (35), 66 to 85 the dash (20) and 86 to 100 the stance
                            // (15).
                            int chance = randomizer.nextInt(0, 101);

                            if (chance <= 30) { // Audition sky attack
                                hitAmount = randomizer.nextInt(4, 8);
                                hitCounter = 0;
                                skyAttack = true;
                                // Queues HIT1 with deadline 7 behind the jump; the short setState
                                // below keeps the old deadline, which EXPLOSIVE_JUMP_1 never
                                // reads.
                                nextState = new QueuedState(State.EXPLOSIVE_JUMP_1, State.HIT1, 7);
                                setState(State.EXPLOSIVE_JUMP_1);
                            } else if (chance <= 65) { // Audition hit combo
                                hitAmount = randomizer.nextInt(4, 8);
                                hitCounter = 0;
                                skyAttack = false;
                                // The frozen player is released later by
                                // Helper.completeUnfreezePlayer in THROW_PLAYER, CLASH or the
                                // slam.
                                Helper.completeFreezePlayer(player);
                                setState(State.HIT1, 7);
                            } else if (chance <= 85) { // Audition linear dash
                                // Sets an 18-tick deadline for the first dash; later dashes in the
                                // same chain shorten it.
                                setState(State.DASH, 18);
                            } else { // Audition STANCE_1 (leads into the jump state)
                                setState(State.STANCE_1, 5 + randomizer.nextInt(0, 5));
                            }

                        }
                    }
                } else {
                    setState(State.IDLE);
                }
            }
            case CHASE -> {
                if (player != null) {
                    if (!canTarget(player)) {
                        setState(State.IDLE);

                        return;
                    }

                    // The path request is repeated on every call, so the route follows a moving
                    // player.
                    m_21573_().m_5624_(player, 3);

                    // Within 2.25 the boss stops moving and turns to choose a melee attack.
                    if (player.m_20280_(this) <= 2.25) {
                        this.m_21573_().m_26573_();
                        setState(State.TURNING);
                    } else if (player.m_20280_(this) <= 144 && !actionDone) {
                        int chance = randomizer.nextInt(0, 101);

                        // Set before the roll, so the roll happens at most once per CHASE entry
                        // that left actionDone false; short-setState entries keep whatever value
                        // actionDone already held.
                        actionDone = true;

                        if (chance <= 30) {
                            this.m_21573_().m_26573_();
                            // The short setState keeps CHASE's deadline, so STANCE_1 then waits
                            // until stateTick reaches that inherited value.
                            setState(State.STANCE_1);
                        }
                    }
                } else {
                    setState(State.IDLE);
                }

            }
            case HIT1 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // Checked before counting, so with hitAmount 4 the fourth hit raises
                        // hitCounter to 4 at its deadline and the following hit state leaves on
                        // its first call without striking; exactly hitAmount hits land.
                        if (hitCounter >= hitAmount) {
                            // A sky combo's queue points at EXPLOSIVE_JUMP_HIT_1_1 after the jump;
                            // a ground combo leaves nextState null or stale, and skyAttack false
                            // sends it to TELEPORT_BEHIND in either case.
                            if (nextState != null && nextState.get() == State.EXPLOSIVE_JUMP_HIT_1_1) {
                                if (skyAttack) {
                                    setState(State.EXPLOSIVE_JUMP_HIT_1_1);
                                } else {
                                    setState(State.TELEPORT_BEHIND);
                                }
                            } else {
                                setState(State.TELEPORT_BEHIND);
                            }

                            return;
                        }

                        // The count starts at 1 on the first call after setState reset it to 0.
                        stateTick++;

                        // Helper.snapTo runs on every call of a hit state, so the boss stays
                        // facing the player between the two repositionings.
                        Helper.snapTo(this, player);

                        // Places the boss one unit along the player's normalized look, using only
                        // its horizontal parts and keeping the player's height.
                        if (stateTick == 1) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);
                        }

                        // The strike tick: it repositions again, deals 3 damage, plays the two
                        // sounds and spawns particles at the center of getAttackHitbox.
                        if (stateTick == 6) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);

                            player.m_6469_(this.m_269291_().m_269333_(this), 3);
                            player.f_19864_ = true;

                            m_9236_().m_5594_(null, m_20183_(), SoundReg.TUNG.get(), SoundSource.HOSTILE, 1.0F, 0.9F);
                            m_9236_().m_5594_(null, m_20183_(), SoundReg.BONK.get(), SoundSource.HOSTILE, 1.0F, 1.1F);

                            ServerLevel server = (ServerLevel) m_9236_();
                            Vec3 particlePos = getAttackHitbox().m_82399_();
                            server.m_8767_(ParticleTypes.f_123766_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 1, 0.7, 1, 0.1);
                            server.m_8767_(ParticleTypes.f_123797_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 5, 1, 0.7, 1, 0.15);

                            // Returning here keeps tick 6 from also reaching the deadline check;
                            // with deadline 7 the next hit is chosen one call later.
                            return;
                        }

                        if (stateTick >= stateDeadline) {
                            // Yields 1 or 2, choosing HIT2 or HIT4 with equal odds.
                            int choice = randomizer.nextInt(1, 3);

                            // Counted when the hit state ends, not when damage lands, so a combo
                            // that leaves early still reflects only finished states.
                            hitCounter++;

                            if (choice == 1) {
                                setState(State.HIT2, 7);
                            } else if (choice == 2) {
                                setState(State.HIT4, 7);
                            }
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            // HIT2 and HIT4 share one branch with the same timing as HIT1; they differ only in
            // which states can follow.
            case HIT2, HIT4 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // Same combo exit rule as HIT1.
                        if (hitCounter >= hitAmount) {
                            if (nextState != null && nextState.get() == State.EXPLOSIVE_JUMP_HIT_1_1) {
                                if (skyAttack) {
                                    setState(State.EXPLOSIVE_JUMP_HIT_1_1);
                                } else {
                                    setState(State.TELEPORT_BEHIND);
                                }
                            } else {
                                setState(State.TELEPORT_BEHIND);
                            }

                            return;
                        }

                        stateTick++;

                        Helper.snapTo(this, player);

                        if (stateTick == 1) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);
                        }

                        if (stateTick == 6) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);

                            player.m_6469_(this.m_269291_().m_269333_(this), 3);
                            player.f_19864_ = true;

                            m_9236_().m_5594_(null, m_20183_(), SoundReg.TUNG.get(), SoundSource.HOSTILE, 1.0F, 0.9F);
                            m_9236_().m_5594_(null, m_20183_(), SoundReg.BONK.get(), SoundSource.HOSTILE, 1.0F, 1.1F);

                            ServerLevel server = (ServerLevel) m_9236_();
                            Vec3 particlePos = getAttackHitbox().m_82399_();
                            server.m_8767_(ParticleTypes.f_123766_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 1, 0.7, 1, 0.1);
                            server.m_8767_(ParticleTypes.f_123797_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 5, 1, 0.7, 1, 0.15);

                            return;
                        }

                        if (stateTick >= stateDeadline) {
                            // 1 goes back to HIT1; 2 goes to HIT3, which has a longer 9-tick
                            // deadline.
                            int choice = randomizer.nextInt(1, 3);

                            hitCounter++;

                            if (choice == 1) {
                                setState(State.HIT1, 7);
                            } else if (choice == 2) {
                                setState(State.HIT3, 9);
                            }
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            // HIT3 is the slow hit: same repositioning, but the strike waits until tick 8 and the
            // deadline is 9.
            case HIT3 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        if (hitCounter >= hitAmount) {
                            if (nextState != null && nextState.get() == State.EXPLOSIVE_JUMP_HIT_1_1) {
                                if (skyAttack) {
                                    setState(State.EXPLOSIVE_JUMP_HIT_1_1);
                                } else {
                                    setState(State.TELEPORT_BEHIND);
                                }
                            } else {
                                setState(State.TELEPORT_BEHIND);
                            }

                            return;
                        }

                        stateTick++;

                        Helper.snapTo(this, player);

                        if (stateTick == 1) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);
                        }

                        // Strikes two ticks later than the other hit states to match the longer
                        // deadline.
                        if (stateTick == 8) {
                            Vec3 playerAngle = player.m_20154_().m_82541_();
                            Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                            m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);

                            player.m_6469_(this.m_269291_().m_269333_(this), 3);
                            player.f_19864_ = true;

                            m_9236_().m_5594_(null, m_20183_(), SoundReg.TUNG.get(), SoundSource.HOSTILE, 1.0F, 0.9F);
                            m_9236_().m_5594_(null, m_20183_(), SoundReg.BONK.get(), SoundSource.HOSTILE, 1.0F, 1.1F);

                            ServerLevel server = (ServerLevel) m_9236_();
                            Vec3 particlePos = getAttackHitbox().m_82399_();
                            server.m_8767_(ParticleTypes.f_123766_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 1, 1, 0.7, 1, 0.1);
                            server.m_8767_(ParticleTypes.f_123797_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 5, 1, 0.7, 1, 0.15);

                            return;
                        }

                        if (stateTick >= stateDeadline) {
                            // Yields 1 to 3, choosing evenly among HIT1, HIT2 and HIT4, so HIT3
                            // never follows itself.
                            int choice = randomizer.nextInt(1, 4);

                            hitCounter++;

                            if (choice == 1) {
                                setState(State.HIT1, 7);
                            } else if (choice == 2) {
                                setState(State.HIT2, 7);
                            } else if (choice == 3) {
                                setState(State.HIT4, 7);
                            }
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case DASH -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // The count restarts at 0 both after the move and when a dash repeats, so
                        // the checks below always measure from the latest reset.
                        stateTick++;

                        // Only on tick 1 of the first dash: the boss reappears 5 blocks along the
                        // player's look (dashStartOffset negated), with particles and a sound.
                        if (stateTick == 1 && !actionDone) {
                            Helper.snapTo(this, player);
                            ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123789_, m_20185_(), m_20186_() + 1, m_20189_(), 40, 0.4, 0.8, 0.4, 0.2);
                            Vec3 pos = player.m_20182_().m_82549_(player.m_20154_().m_82490_(dashStartOffset * -1));
                            this.m_6034_(pos.f_82479_, player.m_20186_(), pos.f_82481_);
                            m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.1F);
                        }

                        // The move tick shrinks by 2 per consecutive dash, with a floor of 3:
                        // dashAmount 0 gives 9, 1 gives 7, 2 gives 5, and 3 or more gives 3.
                        int dashTick = Math.max(3, 9 - dashAmount * 2);

                        // The move fires once; afterwards actionDone is true, so the later checks
                        // use the stateTick count restarted here.
                        if (stateTick == dashTick && !actionDone) {
                            Helper.snapTo(this, player);

                            // The target point lies ahead along the boss's own look at twice
                            // m_20270_(player), with the player's height used for y.
                            Vec3 dir = m_20182_().m_82549_(this.m_20154_().m_82490_(m_20270_(player) * 2));

                            this.m_6027_(dir.f_82479_, player.m_20186_(), dir.f_82481_);
                            this.m_20242_(true);
                            this.f_19812_ = true;

                            // Clearing stateTick makes both the 3-tick hit delay and the deadline
                            // count from the move, not from entering DASH.
                            actionDone = true;
                            stateTick = 0;

                            return;
                        } else if (actionDone && !actionDone2 && stateTick >= 3) {
                            ServerLevel server = (ServerLevel) m_9236_();
                            Vec3 particlePos = getAttackHitbox().m_82399_();
                            server.m_8767_(ParticleTypes.f_123766_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 3, 1, 0.7, 1, 0.1);
                            server.m_8767_(ParticleTypes.f_123797_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 5, 1, 0.7, 1, 0.15);
                            player.m_6469_(this.m_269291_().m_269333_(this), 5);
                            player.m_20256_(Vec3.f_82478_);
                            player.f_19864_ = true;
                            player.f_19812_ = true;
                            m_9236_().m_5594_(null, player.m_20183_(), SoundReg.HEAVY_BAT_SWING.get(), SoundSource.HOSTILE, 1.5F, 1.3F);
                            actionDone2 = true;
                            dashAmount++;

                            return;
                        }

                        // With deadline 18 the dash ends 18 calls after the move, since stateTick
                        // was reset there.
                        if (stateTick >= stateDeadline) {
                            this.m_20242_(false);

                            int chance = randomizer.nextInt(0, 101);

                            // 0 to 20 is 21 of 101 outcomes, which ends the chain; otherwise the
                            // dash repeats in place.
                            if (chance <= 20) {
                                dashAmount = 0;
                                // Resetting dashAmount first means the next dash chain starts
                                // again at the 9-tick timing.
                                setState(State.CHASE, stateDeadline);
                            } else {
                                // Repeats without setState, which would be a no-op while still in
                                // DASH; clearing actionDone also makes the tick-1 reposition run
                                // again, and the deadline shrinks, for example dashAmount 1 gives
                                // 16 and 2 gives 14.
                                stateTick = 0;
                                stateDeadline = Math.max(3, 18 - dashAmount * 2);
                                actionDone = false;
                                actionDone2 = false;
                                m_20242_(false);
                                restartDashAnimation = true;
                            }
                        }
                    } else {
                        this.m_20242_(false);

                        setState(State.IDLE);

                        return;
                    }
                } else {
                    this.m_20242_(false);

                    setState(State.IDLE);

                    return;
                }
            }
            case TELEPORT_BEHIND -> {
                if (player != null) {
                    if (canTarget(player)) {
                        ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123789_, m_20185_(), m_20186_() + 1, m_20189_(), 40, 0.4, 0.8, 0.4, 0.2);
                        // Lands 2.5 units behind the player along the negated look, at the
                        // player's height.
                        Vec3 behind = player.m_20182_().m_82549_(player.m_20154_().m_82490_(-2.5));
                        this.m_6034_(behind.f_82479_, player.m_20186_(), behind.f_82481_);

                        m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.1F);

                        Helper.snapTo(this, player);

                        // Deadline is 30 plus 3 to 5, so 33 to 35; TELEPORT_BEHIND itself lasts a
                        // single call.
                        setState(State.THROW_PLAYER, 30 + randomizer.nextInt(3, 6));
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case THROW_PLAYER -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // THROW_PLAYER counts from 0 because every entry into it uses the full
                        // setState.
                        stateTick++;

                        if (stateTick == 4) { // Become visible again
                            this.m_6842_(false);
                        }

                        if (stateTick == 13) {
                            // At tick 13 the boss moves toward a point 3 units ahead along its own
                            // look, and the call returns before the deadline and throw checks.
                            Vec3 dir = m_20182_().m_82549_(this.m_20154_().m_82490_(3));

                            this.m_6027_(dir.f_82479_, player.m_20186_(), dir.f_82481_);

                            return;
                        } else if (stateTick >= stateDeadline) {
                            // Each unfreeze call runs only when the matching ClientData.Player
                            // flag is set; m_20242_(false) is then applied to both the player and
                            // the boss.
                            if (ClientData.Player.partiallyFrozen) { Helper.partialUnfreezePlayer(player); }
                            if (ClientData.Player.completelyFrozen) { Helper.completeUnfreezePlayer(player); }

                            player.m_20242_(false);
                            this.m_20242_(false);

                            setState(State.CHASE);
                        } else if (!actionDone) {
                            // Before tick 16 the boss only keeps facing the player; from tick 16
                            // it throws once the player is within 4.
                            if (stateTick >= 16) {
                                if (player.m_20280_(this) <= 4) {
                                    ServerLevel server = (ServerLevel) m_9236_();

                                    Vec3 particlePos = getAttackHitbox().m_82399_();
                                    server.m_8767_(ParticleTypes.f_123766_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 3, 1, 0.7, 1, 0.1);
                                    server.m_8767_(ParticleTypes.f_123797_, particlePos.f_82479_, particlePos.f_82480_, particlePos.f_82481_, 5, 1, 0.7, 1, 0.15);

                                    Vec3 dir = m_20154_().m_82541_();
                                    player.m_6469_(this.m_269291_().m_269333_(this), 6);
                                    // Horizontal speed is 6 times the normalized look components,
                                    // for example a look along x gives (6, 0.5, 0).
                                    player.m_20334_(dir.f_82479_ * 6, 0.5, dir.f_82481_ * 6); // Thrown along the boss's facing
                                    player.f_19864_ = true;
                                    player.f_19812_ = true;
                                    m_9236_().m_5594_(null, player.m_20183_(), SoundReg.HEAVY_BAT_SWING.get(), SoundSource.HOSTILE, 1.2F, 1.1F);
                                    // Both freeze kinds are released right after the throw,
                                    // whichever one the path leading here applied.
                                    Helper.partialUnfreezePlayer(player);
                                    Helper.completeUnfreezePlayer(player);
                                    player.m_20242_(false);
                                    this.m_20242_(false);

                                    // Stops further throws for the rest of this state; the state
                                    // still ends only at its deadline.
                                    actionDone = true;
                                }
                            } else {
                                Helper.snapTo(this, player);
                            }
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case GET_UP -> {
                stateTick++;

                // Tick 1 closes the opening box, plays OFF to the player when within 400, starts
                // the shock ring and plays a second sound at the boss.
                if (stateTick == 1) {
                    setOpening(false);

                    if (player.m_20280_(this) <= 400) {
                        player.m_6330_(SoundReg.OFF.get(), SoundSource.HOSTILE, 2, 1.0F);
                    }

                    sonicBoomActive = true;
                    sonicBoomTick = 0;
                    m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 2.0F, 0.8F);
                }

                // Advances the ring one step per call until spawnSonicBoomWave clears the flag
                // after 10 steps.
                if (sonicBoomActive) {
                    spawnSonicBoomWave();
                }

                // GROUND_SMASH sets the deadline to 11 to 13, so the 10-step ring always finishes
                // before CHASE.
                if (stateTick >= stateDeadline) {
                    setState(State.CHASE);
                }
            }
            case GROUND_SMASH -> {
                if (player != null) {
                    if (canTarget(player)) {
                        stateTick++;

                        // Draws the current bounding box on every call through Helper.showAABB.
                        Helper.showAABB(m_9236_(), getOpeningHitbox());

                        // Waits for m_20096_() to turn true, then smashes once; the state keeps
                        // running until its 100-tick deadline either way.
                        if (m_20096_() && !actionDone) {
                            setOpening(true);

                            if (player.m_20280_(this) <= 400) {
                                player.m_6330_(SoundReg.ON.get(), SoundSource.HOSTILE, 2, 1.0F);
                            }

                            // Helper.kaboom gets a radius argument of 3.5 here and 2 at the jump.
                            Helper.kaboom(this, 3.5);
                            if (player.m_20280_(this) <= 1024) {
                                player.m_6330_(SoundReg.GROUND_SMASH.get(), SoundSource.HOSTILE, 2, 1.1F);
                            }

                            ServerLevel server = (ServerLevel) m_9236_();
                            server.m_8767_(
                                    new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()),
                                    m_20185_(), m_20186_() + 0.1, m_20189_(),
                                    250, 1.5, 0.2, 1.5, 0.1
                            );

                            server.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 0.1, m_20189_(), 40, 1.2, 0.2, 1.2, 0.075);
                            server.m_8767_(ParticleTypes.f_123777_, m_20185_(), m_20186_() + 0.1, m_20189_(), 10, 0.7, 0.2, 0.7, 0.05);
                            server.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 0.3, m_20189_(), 5, 0.9, 0.2, 0.9, 0.075);


                            Vec3 movement = player.m_20184_();
                            float maxRange = 7;
                            float dist = player.m_20270_(this);
                            // multiplier falls linearly with distance over 7: at 3.5 it is 0.5,
                            // giving upward speed max(0.7, 0.85) = 0.85 and damage max(3, 3.5) =
                            // 3.5; at 0 it gives 1.7 and 7; at 7 or beyond it turns zero or
                            // negative, so the floors of 0.7 and 3 apply.
                            float multiplier = (maxRange - dist) / maxRange;
                            Vec3 newMovement = new Vec3(movement.f_82479_, Math.max(0.7, 1.7 * multiplier), movement.f_82481_);
                            player.m_6469_(this.m_269291_().m_269333_(this), Math.max(3, maxRange * multiplier));
                            player.m_20256_(newMovement);
                            player.f_19864_ = true;
                            player.f_19812_ = true;
                            actionDone = true;
                        }


                        if (stateTick >= stateDeadline) {
                            // At the deadline the player is pushed back along the negated look
                            // with horizontal factor 2.5 and upward speed 1.
                            Vec3 dir = player.m_20154_().m_82490_(-1);
                            player.m_20334_(dir.f_82479_ * 2.5, 1, dir.f_82481_ * 2.5);
                            player.f_19864_ = true;
                            player.f_19812_ = true;

                            // Deadline is 10 plus 1 to 3, so 11 to 13.
                            setState(State.GET_UP, 10 + randomizer.nextInt(1, 4));
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case CLASH -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // CLASH runs for 45 to 74 ticks with the boss snapped to the player and
                        // the player's own methods driven on every call.
                        stateTick++;

                        Helper.snapTo(this, player);
                        player.m_6915_();

                        // m_6672_ is called only while m_6117_() is false, so it is not restarted
                        // on every call.
                        if (!player.m_6117_()) {
                            player.m_6672_(player.m_7655_());
                        }

                        // Each call shifts both player rotation values by (r - 0.5) * 3, where r
                        // comes from m_188501_(); for r in [0, 1) that is less than 1.5 either
                        // way.
                        player.m_146926_(player.m_146909_() + (player.m_217043_().m_188501_() - 0.5f) * 3f);
                        player.m_146922_(player.m_146908_() + (player.m_217043_().m_188501_() - 0.5f) * 3f);

                        if (stateTick == 1) {
                            // Tick 1 lowers the boss by 0.3, sets the m_20242_ flag, zeroes its
                            // velocity and freezes the player.
                            this.m_6034_(m_20185_(), m_20186_() - 0.3, m_20189_());
                            this.m_20242_(true);
                            this.m_20256_(Vec3.f_82478_);

                            Helper.completeFreezePlayer(player);
                            player.m_6330_(SoundEvents.f_12346_, SoundSource.HOSTILE, 1.5F, 1.1F);
                        }

                        // Tick 3 starts the shock ring and pushes away every other player within
                        // the box search whose m_20280_ value is not above 256, while the clashed
                        // player stays put.
                        if (stateTick == 3) {
                            sonicBoomActive = true;
                            sonicBoomTick = 0;
                            m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_215771_, SoundSource.HOSTILE, 2.0F, 0.8F);

                            List<Player> players = m_9236_().m_45976_(Player.class, player.m_20191_().m_82400_(TRACKING_RANGE));

                            for (Player p : players) {
                                if (!(m_20280_(p) > 256) && p != player) {
                                    Vec3 dir = p.m_20154_().m_82490_(-1);
                                    p.m_20334_(dir.f_82479_ * 2.5, 1, dir.f_82481_ * 2.5);
                                    p.f_19864_ = true;
                                    p.f_19812_ = true;
                                }
                            }
                        }

                        // The ring runs during ticks 3 to 12, well before the earliest deadline of
                        // 45.
                        if (sonicBoomActive) {
                            spawnSonicBoomWave();
                        }

                        // An exact match works because stateTick rises by one from 0; the m_20242_
                        // flag and the freeze are undone before moving on.
                        if (stateTick == stateDeadline) {
                            this.m_20242_(false);
                            Helper.completeUnfreezePlayer(player);

                            setState(State.TELEPORT_BEHIND);
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case STANCE_1 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // STANCE_1 holds the boss facing the player until its deadline, then
                        // strikes and jumps.
                        Helper.snapTo(this, player);

                        stateTick++;

                        if (stateTick >= stateDeadline) {
                            // The push points from the boss toward the player, normalized, so it
                            // drives the player away from the boss.
                            Vec3 direction = player.m_20182_().m_82546_(m_20182_()).m_82541_();

                            // Within 49 the player takes 3 damage and a push of 4 times the
                            // direction horizontally with 0.7 upward.
                            if (player.m_20280_(this) <= 49) {
                                Vec3 newMovement = new Vec3(direction.f_82479_ * 4.0, 0.7, direction.f_82481_ * 4.0);
                                player.m_6469_(this.m_269291_().m_269333_(this), 3);
                                player.m_20256_(newMovement);
                                player.f_19864_ = true;
                                player.f_19812_ = true;
                            }

                            setState(State.EXPLOSIVE_JUMP_1);
                            // Set right after setState because the jump's tick-0 code reads
                            // nextState only on the next call; this queue sends the dive, not
                            // HIT1, after the jump.
                            nextState = new QueuedState(State.EXPLOSIVE_JUMP_1, State.EXPLOSIVE_JUMP_HIT_1_1, 0);
                        }
                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case EXPLOSIVE_JUMP_1 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // The box is the boss's bounding box shifted up by 1, so blocks just above
                        // the head are cleared as it rises.
                        AABB breakBox = m_20191_().m_82386_(0, 1, 0);

                        // Corners use floor so negative coordinates round toward the lower block;
                        // m_121940_ then visits each block position between the two corners, both
                        // included.
                        BlockPos min = new BlockPos(
                                (int)Math.floor(breakBox.f_82288_),
                                (int)Math.floor(breakBox.f_82289_),
                                (int)Math.floor(breakBox.f_82290_)
                        );

                        BlockPos max = new BlockPos(
                                (int)Math.floor(breakBox.f_82291_),
                                (int)Math.floor(breakBox.f_82292_),
                                (int)Math.floor(breakBox.f_82293_)
                        );

                        // Break every non-air block in the box one block above the boss.
                        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
                            BlockState state = m_9236_().m_8055_(pos);

                            if (!state.m_60795_()) {
                                // Breaking runs on every call of the jump, not only at launch, so
                                // the whole path upward is cleared.
                                m_9236_().m_46953_(pos, true, this);
                            }
                        }

                        // Read before this call's launch, so on tick 0 it holds the speed from
                        // before the jump.
                        double sahurCurrYSpeed = m_20184_().f_82480_;

                        // Only on entry: the short setState reset stateTick to 0, and the
                        // increment below makes this block run once.
                        if (stateTick == 0) {
                            if (player.m_20280_(this) <= 1024) {
                                player.m_6330_(SoundReg.EXPLOSIVE_JUMP.get(), SoundSource.HOSTILE, 2, 1.2F);
                            }

                            ServerLevel server = (ServerLevel) m_9236_();
                            server.m_8767_(
                                    new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50493_.m_49966_()),
                                    m_20185_(), m_20186_() + 0.1, m_20189_(),
                                    150, 1.5, 0.2, 1.5, 0.15
                            );

                            server.m_8767_(ParticleTypes.f_123796_, m_20185_(), m_20186_() + 0.1, m_20189_(), 60, 1.2, 0.2, 1.2, 0.1);
                            server.m_8767_(ParticleTypes.f_123813_, m_20185_(), m_20186_() + 0.3, m_20189_(), 5, 0.9, 0.2, 0.9, 0.075);

                            Helper.kaboom(this, 2);

                            // The launch direction is fixed here and kept by snapToDirection for
                            // the whole climb.
                            aimAngle = m_20154_();
                            double ySpeed = 1.5;

                            // A sky combo launches boss and player straight up at 1.5 and freezes
                            // the player; a stance jump also moves the boss horizontally along its
                            // look.
                            if (nextState.get() == State.HIT1) {
                                m_20334_(0, ySpeed, 0);
                                player.m_20334_(0, ySpeed, 0);
                                player.f_19864_ = true;
                                player.f_19812_ = true;
                                Helper.completeFreezePlayer(player);
                            } else {
                                m_20334_(aimAngle.f_82479_, ySpeed, aimAngle.f_82481_);
                            }
                        }

                        stateTick++;

                        // Holding the direction every call stops other turning logic from changing
                        // the boss's heading mid-air.
                        Helper.snapToDirection(this, aimAngle);

                        // Switch to the queued state once the fall passes -0.3 speed
                        if (stateTick >= 5) {
                            // Needs tick 5 or later so the rising phase is not mistaken for the
                            // fall; it fires on the first call where the speed crosses from above
                            // -0.3 to -0.3 or below.
                            if (sahurPrevYSpeed > -0.3 && sahurCurrYSpeed <= -0.3) {
                                // Reset so the next jump's crossing test does not start from this
                                // fall's value.
                                sahurPrevYSpeed = 0;

                                m_20242_(true);
                                m_20334_(0, 0, 0); // Stop all previously given velocities to allow custom ones to be set
                                f_19812_ = false; // Prevent velocity propogation to the client

                                // Re-aims at the player's position raised by m_20192_(), which is
                                // the direction the dive later uses.
                                Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_(), 0);
                                aimAngle = playerPos.m_82546_(m_20182_()).m_82541_();

                                // Full transition with the queued deadline: 7 for HIT1, none
                                // for the dive.
                                setState(nextState.get(), nextState.deadline());

                                if (nextState.get() == State.HIT1) {
                                    player.m_20242_(true);
                                    player.m_20256_(Vec3.f_82478_);

                                    // Once HIT1 has taken over, the queue is replaced so a
                                    // finished sky combo leads to EXPLOSIVE_JUMP_HIT_1_1 with
                                    // prev() set to HIT1.
                                    nextState = new QueuedState(State.HIT1, State.EXPLOSIVE_JUMP_HIT_1_1, 0);
                                }

                                return; // No need to proceed any further
                            }
                        }

                        // Stored after the crossing test so the next call compares against this
                        // one.
                        sahurPrevYSpeed = sahurCurrYSpeed;

                        ServerLevel server = (ServerLevel) m_9236_();
                        // Trail particles appear only on ticks 6 to 10 of the climb.
                        if (stateTick > 5 && stateTick <= 10) {
                            server.m_8767_(
                                    ParticleTypes.f_123810_,
                                    m_20185_(), m_20186_() - 0.7, m_20189_(),
                                    3, 0.05, 0.1, 0.05, 0.15
                            );

                            server.m_8767_(
                                    ParticleTypes.f_123760_,
                                    m_20185_(), m_20186_() - 0.7, m_20189_(),
                                    3, 0.1, 0.05, 0.1, 0.15
                            );
                        }

                    } else {
                        setState(State.IDLE);

                        return;
                    }
                } else {
                    setState(State.IDLE);

                    return;
                }
            }
            case EXPLOSIVE_JUMP_HIT_1_1 -> {
                if (player != null) {
                    if (canTarget(player)) {
                        // Keeps the aimed direction on every call, including during the dive
                        // velocity set at tick 15.
                        Helper.snapToDirection(this, aimAngle);

                        stateTick++;

                        // The sky combo ending runs its own timeline and returns at the end, so
                        // the dive code below is only used after a stance jump.
                        if (nextState != null && nextState.prev() == State.HIT1) {
                            if (stateTick == 13) {
                                // Tick 13 places the boss 1.5 along the player's look, keeping the
                                // player's height.
                                Vec3 playerAngle = player.m_20154_().m_82490_(1.5);
                                Vec3 frontOfPlayer = player.m_20182_().m_82520_(playerAngle.f_82479_, 0, playerAngle.f_82481_);
                                m_6034_(frontOfPlayer.f_82479_, player.m_20186_(), frontOfPlayer.f_82481_);
                            }

                            // Tick 17 clears the player's m_20242_ flag, deals 6 damage, sends the
                            // player down at -5 with horizontal factor 2 along the boss's look,
                            // and releases the freeze.
                            if (stateTick == 17) {
                                Vec3 dir = m_20154_().m_82541_();

                                player.m_20242_(false);
                                player.m_6469_(this.m_269291_().m_269333_(this), 6);
                                player.m_20334_(dir.f_82479_ * 2.0, -5, dir.f_82481_ * 2.0); // Slammed down along the boss's facing
                                player.f_19864_ = true;
                                player.f_19812_ = true;

                                Helper.completeUnfreezePlayer(player);
                                m_9236_().m_5594_(null, this.m_20183_(), SoundReg.SAHUR.get(), SoundSource.HOSTILE, 1.0F, 0.9F);
                                m_9236_().m_5594_(null, this.m_20183_(), SoundReg.HEAVY_BAT_SWING.get(), SoundSource.HOSTILE, 1.2F, 1.1F);
                                Helper.setThrow(player, true);
                            }

                            // On tick 35, drops to the first non-air block below and stands on top
                            // of it, or on the world's floor when there is none.
                            if (stateTick >= 35) {
                                // Steps down one block at a time from one below the boss until a
                                // block fails m_60795_ or m_141937_() is reached, then places the
                                // boss one above that height.
                                double below = m_20186_() - 1;
                                while (below > m_9236_().m_141937_() && m_9236_().m_8055_(new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(below), (int) Math.floor(m_20189_()))).m_60795_()) below -= 1;
                                m_6034_(m_20185_(), below + 1, m_20189_());
                                this.m_20242_(false);

                                // Clearing the queue keeps a later ground combo from matching the
                                // EXPLOSIVE_JUMP_HIT_1_1 ending.
                                nextState = null;
                                setState(State.CHASE);
                                m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11852_, SoundSource.HOSTILE, 1.0F, 1.1F);
                                ((ServerLevel) m_9236_()).m_8767_(ParticleTypes.f_123789_, m_20185_(), m_20186_() + 1, m_20189_(), 40, 0.4, 0.8, 0.4, 0.2);
                            }

                            return;
                        }

                        if (stateTick == 15) {
                            // Tick 15 re-aims at the player and sets the dive velocity to 3 times
                            // that unit direction.
                            Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_(), 0);
                            aimAngle = playerPos.m_82546_(m_20182_()).m_82541_();

                            m_20256_(aimAngle.m_82490_(3));
                            this.m_20242_(false);
                            this.f_19812_ = true;

                            return;
                        } else if (stateTick >= 16) { // Dive: either hit the player or land on a block
                            ServerLevel server = (ServerLevel) m_9236_();
                            server.m_8767_(
                                    ParticleTypes.f_123810_,
                                    m_20185_(), m_20186_() + 0.7, m_20189_(),
                                    5, 0.05, 0.1, 0.05, 0.2
                            );

                            // The player's box is grown by 0.2 on each side before testing it
                            // against the attack box.
                            if (getAttackHitbox().m_82381_(player.m_20191_().m_82400_(0.2))) {
                                f_20885_ = 0;

                                // Helper.isPlayerBlocking chooses the clash, which has a 45 to 74
                                // tick deadline; otherwise the player is partly frozen and the
                                // boss gets m_6842_(true), which THROW_PLAYER sets back to false
                                // on its tick 4.
                                if (Helper.isPlayerBlocking(player)) {
                                    setState(State.CLASH, 45 + randomizer.nextInt(0, 30));
                                } else {
                                    Helper.partialFreezePlayer(player);

                                    m_6842_(true);
                                    setState(State.TELEPORT_BEHIND);
                                }
                            } else if (!belowSahur().m_60795_()) {
                                this.m_20334_(0, 0, 0);
                                setState(State.GROUND_SMASH, 100);
                            }
                        }
                    } else {
                        // Leaving the dive also zeroes velocity and clears the m_20242_ flag so
                        // the boss does not stay airborne in IDLE.
                        setState(State.IDLE);
                        m_20334_(0, 0, 0);
                        m_20242_(false);

                        return;
                    }
                } else {
                    setState(State.IDLE);
                    m_20334_(0, 0, 0);
                    m_20242_(false);

                    return;
                }

            }
        }
    }

    public boolean canTarget(Player player) {
        return true;
    }

    /**
     * Reads the block at the floored x and z, one below the floored y.
     */
    public BlockState belowSahur() { return m_9236_().m_8055_(new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()) - 1, (int) Math.floor(m_20189_()))); }

    // Box in front of the boss at chest height, used for hit checks and hit particles.
    public AABB getAttackHitbox() {
        // Worked example with a unit look along +x: the center is 1.3 ahead and 1.3 up, start and
        // end sit at 0.8 and 1.8 ahead, and growing by 0.4, 1 and 0.4 gives x from 0.4 to 2.2, y
        // from 0.3 to 2.3 and z from -0.4 to 0.4 around the boss.
        Vec3 angle = m_20154_();

        Vec3 center = m_20182_().m_82549_(angle.m_82490_(1.3)).m_82520_(0, 1.3, 0);

        Vec3 start = center.m_82549_(angle.m_82490_(-0.5));
        Vec3 end = center.m_82549_(angle.m_82490_(0.5));

        return new AABB(start, end).m_82377_(0.4, 1, 0.4);
    } /// Attack area hitbox.
    public AABB getOpeningHitbox() {
        // Returns the current bounding box, which is the 2.1 by 2.4 one while the opening flag is
        // set.
        return m_20191_();
    } /// Bat open hitbox.

    // Expanding ring of particles, one step per call.
    private void spawnSonicBoomWave() {
        // The pattern variable gives the server level needed to spawn particles; any other level
        // makes the call do nothing.
        if (!(m_9236_() instanceof ServerLevel server)) {
            return;
        }

        sonicBoomTick++;

        // Radius grows by 4 per call, so step 1 is 4 and step 10 is 40.
        double radius = sonicBoomTick * 4.0;

        double y = m_20186_() + 1.5;

        // About 16 particles per unit of radius with a minimum of 20: radius 4 gives 64 and radius
        // 40 gives 640, spread evenly around the circle.
        int particleAmount = Math.max(20, (int) (radius * 16));

        for (int i = 0; i < particleAmount; i++) {
            double angle = 2 * Math.PI * i / particleAmount;
            double x = m_20185_() + Math.cos(angle) * radius;
            double z = m_20189_() + Math.sin(angle) * radius;

            server.m_8767_(ParticleTypes.f_123796_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
        }

        // Ends after 10 steps and resets the counter so the next ring starts at radius 4.
        if (sonicBoomTick >= 10) {
            sonicBoomActive = false;
            sonicBoomTick = 0;
        }
    }

    // Custom physics-logic time. -------------------------------------------------------
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, @NotNull DamageSource source) {
        // Returning false for every call, whatever the distance or source, pairs with the jump and
        // slam, which drop the boss from height.
        return false;
    }

    @Override
    public boolean m_6094_() { return false; }

    @Override
    public boolean m_203441_(@NotNull FluidState pFluidState) {
        // Returns true only for fluids in the f_13131_ tag.
        return pFluidState.m_205070_(FluidTags.f_13131_);
    } //canStandOnFluid

    @Override
    public void m_7023_(@NotNull Vec3 pTravelVector) {
        // While m_20069_() is true, downward vertical speed is replaced by 0.2 before the movement
        // step, so the boss rises instead of sinking; upward speed is left unchanged.
        if (m_20069_()) { // if in water
            var velocity = this.m_20184_();
            if (velocity.f_82480_ < 0) {
                this.m_20334_(velocity.f_82479_, 0.2, velocity.f_82481_);
            }
        }
        super.m_7023_(pTravelVector);
    }

    // On death futures. ----------------------------------------------------------------
    @Override
    protected void m_6153_() { // Death anim
        // Runs once, when f_20919_ equals 19: it zeroes velocity, spawns one particle (server
        // only) and plays a sound before super's handling.
        if (this.f_20919_ == 19) {
            this.m_20256_(Vec3.f_82478_);
            if (m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(
                        ParticleTypes.f_123813_,
                        this.m_20185_(), this.m_20186_() + 1, this.m_20189_(),
                        1, 0, 0, 0, 0
                );
            }
            m_5496_(SoundEvents.f_11897_, 1, 1);
        }
        super.m_6153_();
    }

    // Navigation & bossbar. ------------------------------------------------------------
    @NotNull @Override
    protected PathNavigation m_6037_(@NotNull Level pLevel) {
        // A ground navigator with three options set before it is returned; CHASE's path requests
        // go through it.
        GroundPathNavigation navigation = new GroundPathNavigation(this, pLevel);
        navigation.m_26477_(true);
        navigation.m_148214_(true);
        navigation.m_7008_(false);
        return navigation;
    }

    @Override
    public void m_6593_(@NotNull Component pName) {
        super.m_6593_(pName);
        // Keeps the bar title in step with the name after it changes.
        this.bossEvent.m_6456_(this.m_5446_());
    } //set CustomName

    @Override
    public void m_6457_(@NotNull ServerPlayer pPlayer) {
        super.m_6457_(pPlayer);
        // Adds the player to the boss bar when super's handling runs; the method below removes
        // them again.
        this.bossEvent.m_6543_(pPlayer);
    }

    @Override
    public void m_6452_(@NotNull ServerPlayer pPlayer) {
        super.m_6452_(pPlayer);
        this.bossEvent.m_6539_(pPlayer);
    }

    @Override
    @NotNull
    public EntityDimensions m_6972_(@NotNull Pose pPose) {
        // Ignores the pose while opening; the box is updated on refresh, which setOpening and
        // m_7350_ trigger.
        return isOpening() ? // Custom box dimensions when OPENING mode is on.
                EntityDimensions.m_20395_(2.1F, 2.4F)
                : super.m_6972_(pPose); // Default dimensions otherwise.
    }


    // Animation time. ------------------------------------------------------------------
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller named controller with a transition length of 3, whose animation
        // choice comes from Controller::predicate.
        controllers.add(new AnimationController<>(this, "controller", 3, Controller::predicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the instance cache created once when the entity is constructed.
        return cache;
    }
}
