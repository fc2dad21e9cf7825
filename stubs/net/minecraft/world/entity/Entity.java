// Plain stand-in for Minecraft's Entity (net.minecraft.world.entity.Entity), not the real class:
// position, box, rotation, velocity and flags, with no movement of its own.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The constructor defines synced data and then places the entity at the origin, so a box exists
 * before any other call; each setPos rebuilds that box centred on x and z and rising from y by the
 * current dimensions.
 */
public abstract class Entity {
    private static int nextId;

    public final int id = nextId++;
    public final Set<ServerPlayer> seenBy = new HashSet<>();
    /** entityData */
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(this);
    /** hurtMarked */
    public boolean f_19864_;
    /** hasImpulse */
    public boolean f_19812_;
    protected float fallDistance;
    protected boolean onGround;
    private final EntityType<?> type;
    private final RandomSource random = new RandomSource(new Random());
    private Level level;
    private EntityDimensions dimensions;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB box;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private boolean invisible;
    private Component customName;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.dimensions();
        m_8097_();
        m_6034_(0, 0, 0);
    }

    /** defineSynchedData */
    protected void m_8097_() {}

    /** onSyncedDataUpdated */
    public void m_7350_(EntityDataAccessor<?> key) {}

    /** tick */
    public void m_8119_() {}

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** level */
    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    /** getServer */
    public MinecraftServer m_20194_() {
        return level instanceof ServerLevel server ? server.getServer() : null;
    }

    /** damageSources */
    public DamageSources m_269291_() { return level.damageSources; }

    /** getRandom */
    public RandomSource m_217043_() { return random; }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }

    /** position */
    public Vec3 m_20182_() { return position; }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.containing(m_20185_(), m_20186_(), m_20189_()); }

    /** getBoundingBox */
    public AABB m_20191_() { return box; }

    /** setPos: the box follows */
    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float half = dimensions.width() / 2;
        box = new AABB(x - half, y, z - half, x + half, y + dimensions.height(), z + half);
    }

    /** moveTo */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
        m_146922_(yaw);
        m_146926_(pitch);
    }

    /** dismountTo: straight to the spot */
    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /** getDimensions */
    public EntityDimensions m_6972_(Pose pose) { return type.dimensions(); }

    /** refreshDimensions */
    public void m_6210_() {
        dimensions = m_6972_(Pose.STANDING);
        m_6034_(m_20185_(), m_20186_(), m_20189_());
    }

    /** getEyeHeight */
    public float m_20192_() { return dimensions.height() * 0.85F; }

    /** getEyeY */
    public double m_20188_() { return m_20186_() + m_20192_(); }

    /** getEyePosition */
    public Vec3 m_146892_() { return new Vec3(m_20185_(), m_20188_(), m_20189_()); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public void m_146926_(float pitch) { xRot = pitch; }

    /** getLookAngle: yaw 0 looks along +z, pitch 90 straight down */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 v) { deltaMovement = v; }

    /** setDeltaMovement */
    public void m_20334_(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }

    /** isNoGravity */
    public boolean m_20068_() { return noGravity; }

    /** setNoGravity */
    public void m_20242_(boolean value) { noGravity = value; }

    /** onGround */
    public boolean m_20096_() { return onGround; }

    /** isInWater: the block at the feet holds water */
    public boolean m_20069_() {
        // Looks only at the fluid of the block at the feet, where Minecraft's isInWater reports a
        // flag that its tick sets from water touching the entity's box.
        return level.m_8055_(m_20183_()).m_60819_().tag() != null;
    }

    /** isInvisible */
    public boolean m_20145_() { return invisible; }

    /** setInvisible */
    public void m_6842_(boolean value) { invisible = value; }

    /** distanceToSqr */
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }

    /** distanceTo */
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    /** getDisplayName: the custom name, else the type's translated name */
    public Component m_5446_() {
        return customName != null ? customName : Component.m_237115_(type.descriptionId());
    }

    /** setCustomName */
    public void m_6593_(Component name) { customName = name; }

    /** startSeenByPlayer */
    public void m_6457_(ServerPlayer player) {}

    /** stopSeenByPlayer */
    public void m_6452_(ServerPlayer player) {}

    /** playSound: at the entity */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are ignored and the sound is only recorded on the level, where
        // Minecraft plays it to nearby players from the entity's sound source.
        level.sounds.add(new Level.Sound(sound, position, null));
    }

    /** discard: out of the level, and out of every player's sight */
    public void m_146870_() {
        level.entities.remove(this);
        for (ServerPlayer p : seenBy) m_6452_(p);
        seenBy.clear();
    }
}
