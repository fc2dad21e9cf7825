// Plain stand-in for Minecraft's LivingEntity (net.minecraft.world.entity.LivingEntity), not the real class:
// health and attributes, hurt through Forge's LivingHurtEvent, death, the items in hand and their use,
// and the plain physics of a tick (velocity, gravity, landing, water).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    /** deathTime */
    public int f_20919_;
    /** yBodyRot */
    public float f_20883_;
    /** yHeadRot */
    public float f_20885_;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final AttributeSupplier attributes;
    private float health;
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    /** getAttributeValue */
    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }

    /** getHealth */
    public float m_21223_() { return health; }

    /** getMaxHealth */
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }

    /** isDeadOrDying */
    public boolean m_21224_() { return health <= 0; }

    /** setYHeadRot */
    public void m_5616_(float yaw) { f_20885_ = yaw; }

    /** hurt: Forge's LivingHurtEvent first; a cancelled event deals nothing */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_21224_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        health = Math.max(0, health - event.getAmount());
        return true;
    }

    /** causeFallDamage: one point a block past the third */
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    /** canStandOnFluid */
    public boolean m_203441_(FluidState fluid) { return false; }

    /** isPushable */
    public boolean m_6094_() { return !m_21224_(); }

    /** tickDeath: removed (players stay) once the counter reaches 20 */
    protected void m_6153_() {
        if (++f_20919_ >= 20 && !(this instanceof Player)) m_146870_();
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    @Override
    public void m_8119_() {
        if (m_21224_()) m_6153_();
        m_8107_();
        m_7023_(Vec3.f_82478_);
    }

    /** aiStep */
    protected void m_8107_() {}

    /**
     * travel: moves by the velocity, landing on the first block below that holds the entity (air never does,
     * water only when canStandOnFluid says so), then applies gravity (unless noGravity) and drag.
     */
    public void m_7023_(Vec3 travel) {
        Vec3 v = m_20184_();
        double x = m_20185_() + v.f_82479_;
        double y = m_20186_() + v.f_82480_;
        double z = m_20189_() + v.f_82481_;
        onGround = false;
        if (v.f_82480_ < 0) {
            for (int by = (int) Math.floor(m_20186_()) - 1; by >= (int) Math.ceil(y) - 1; by--) {
                BlockState state = m_9236_().m_8055_(BlockPos.containing(x, by, z));
                if (state.m_60795_() || (state.m_60819_().tag() != null && !m_203441_(state.m_60819_()))) continue;
                y = by + 1;
                onGround = true;
                break;
            }
            if (!onGround) fallDistance -= v.f_82480_;
        }
        m_6034_(x, y, z);
        if (onGround) {
            if (fallDistance > 0) m_142535_(fallDistance, 1.0F, m_269291_().m_268989_());
            fallDistance = 0;
        }
        double drag = onGround ? 0.546 : 0.91;
        double vy = onGround ? 0 : v.f_82480_;
        m_20334_(v.f_82479_ * drag, (m_20068_() ? vy : vy - 0.08) * 0.98, v.f_82481_ * drag);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /** getOffhandItem */
    public ItemStack m_21206_() { return offHand; }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /** getUsedItemHand */
    public InteractionHand m_7655_() { return usedHand; }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        if (m_21120_(hand).m_41619_() || m_6117_()) return;
        useItem = m_21120_(hand);
        usedHand = hand;
    }

    /** stopUsingItem */
    public void m_5810_() { useItem = ItemStack.f_41583_; }

    /** broadcastBreakEvent: shows the break to those watching, and nobody watches here */
    public void m_21190_(InteractionHand hand) {}
}
