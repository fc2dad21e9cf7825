/*
 * Declares sound events in the triple_t namespace through a Forge DeferredRegister. The id path of
 * each event equals its registry name. Every static field calls SOUND_EVENTS.register while the
 * class initializes, so all entries are queued before register hands SOUND_EVENTS to the event
 * bus. CALL is the sound SahurEncounterManager plays for its noises.
 */
package com.lanmedor.triple_t;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundReg {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "triple_t");

    public static final RegistryObject<SoundEvent> HEAVY_BAT_SWING = registerSoundEvent("heavy_bat_swing");
    public static final RegistryObject<SoundEvent> EXPLOSIVE_JUMP = registerSoundEvent("explosive_jump");
    public static final RegistryObject<SoundEvent> GROUND_SMASH = registerSoundEvent("ground_smash");
    public static final RegistryObject<SoundEvent> TUNG = registerSoundEvent("tung");
    public static final RegistryObject<SoundEvent> BONK = registerSoundEvent("bonk");
    public static final RegistryObject<SoundEvent> SAHUR = registerSoundEvent("sahur");
    public static final RegistryObject<SoundEvent> ON = registerSoundEvent("on");
    public static final RegistryObject<SoundEvent> OFF = registerSoundEvent("off");
    // ENCOUNTER
    public static final RegistryObject<SoundEvent> CALL = registerSoundEvent("call");

    private static RegistryObject<SoundEvent> registerSoundEvent(String soundName) {
        // The supplier runs only when the DeferredRegister fires, and it builds the SoundEvent
        // through m_262824_ from the namespaced id.
        return SOUND_EVENTS.register(soundName, () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath("triple_t", soundName)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
