// Plain stand-in for Minecraft's Player (net.minecraft.world.entity.player.Player), not the real class:
// each tick posts Forge's PlayerTickEvent before and after the player's own tick.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("minecraft:player");

    static {
        DefaultAttributes.SUPPLIERS.put(TYPE, new AttributeSupplier.Builder().m_22268_(Attributes.f_22279_, 0.1).m_22265_());
    }

    public boolean creative;
    public boolean spectator;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level) {
        super(TYPE, level);
    }

    /** isCreative */
    public boolean m_7500_() { return creative; }

    /** isSpectator */
    public boolean m_5833_() { return spectator; }

    /** isLocalPlayer: only the client's own player is */
    public boolean m_7578_() { return false; }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** playNotifySound: recorded as heard by this player */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_9236_().sounds.add(new Level.Sound(sound, m_20182_(), this));
    }

    /** closeContainer: no container is ever open here */
    public void m_6915_() {}

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this, LogicalSide.SERVER));
        cooldowns.m_41518_();
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this, LogicalSide.SERVER));
    }
}
