/*
 * Lets a sword be held in use like a shield while a TungTungTungSahurEntity is near. The mixin
 * targets Item, so each injection first filters to SwordItem instances. use starts the hold only
 * when the offhand check passes and the entity lookup succeeds. The animation and duration
 * overrides apply to every sword regardless of the entity.
 */
package com.lanmedor.triple_t.mixins;

import com.lanmedor.triple_t.TungTungTungSahurEntity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class SwordItemMixin {

    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void tripleT$useSword(Level level, Player player, InteractionHand hand,
            CallbackInfoReturnable<InteractionResultHolder<ItemStack>> cir) {
        // The double cast compiles because the mixin class is not an Item; at runtime this is the
        // target Item instance.
        Item self = (Item) (Object) this;
        if (!(self instanceof SwordItem)) return;
        if (player.m_21206_().m_150930_(Items.f_42740_)) return;

        TungTungTungSahurEntity sahur = player.m_9236_().m_45963_(
                TungTungTungSahurEntity.class,
                TargetingConditions.f_26872_,
                player,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                player.m_20191_().m_82400_(TungTungTungSahurEntity.TRACKING_RANGE));

        // Returning without setting a value lets the original use run, so swords behave normally
        // when no entity is within the 576 cutoff.
        if (sahur == null || sahur.m_20280_(player) > 24 * 24) return;

        ItemStack sword = player.m_21120_(hand);
        // Setting the return value cancels the original method, so only this path starts the use
        // and reports the stack back.
        player.m_6672_(hand);
        cir.setReturnValue(InteractionResultHolder.m_19096_(sword));
    }

    @Inject(method = "getUseAnimation", at = @At("HEAD"), cancellable = true)
    private void tripleT$getSwordUseAnimation(ItemStack stack, CallbackInfoReturnable<UseAnim> cir) {
        Item self = (Item) (Object) this;
        if (self instanceof SwordItem) {
            cir.setReturnValue(UseAnim.BLOCK);
        }
    }

    @Inject(method = "getUseDuration", at = @At("HEAD"), cancellable = true)
    private void tripleT$getSwordUseDuration(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        Item self = (Item) (Object) this;
        if (self instanceof SwordItem) {
            // 72000 ticks is one hour at 20 ticks per second.
            cir.setReturnValue(72000);
        }
    }
}
