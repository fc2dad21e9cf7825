/*
 * Registers the TungTungTungSahurEntity type in the triple_t namespace through a Forge
 * DeferredRegister. The builder is given the entity constructor, the MONSTER category, the
 * arguments 0.7 and 2.8, and the entity's TRACKING_RANGE. register hands the DeferredRegister to
 * the given event bus, and the entry is created from the supplier when that bus fires.
 */
package com.lanmedor.triple_t;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityReg {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "triple_t");

    public static RegistryObject<EntityType<TungTungTungSahurEntity>> TUNG_TUNG_TUNG_SAHUR =
            ENTITY_TYPES.register("tung_tung_tung_sahur", () -> EntityType.Builder.m_20704_(TungTungTungSahurEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.7f, 2.8f)
                    .m_20702_(TungTungTungSahurEntity.TRACKING_RANGE)
                    .m_20712_(ResourceLocation.fromNamespaceAndPath("triple_t", "tung_tung_tung_sahur").toString()));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
