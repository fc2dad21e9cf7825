package com.lanmedor.triple_t;

import com.lanmedor.triple_t.packets.PacketHandler;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The mod's start: hands the mod event bus to the registers before registries fire and registers
 * the packets.
 */
@Mod("triple_t")
public class TripleT {

    public TripleT() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        EntityReg.register(modEventBus);
        SoundReg.register(modEventBus);
        PacketHandler.register();
    }

    @Mod.EventBusSubscriber(modid = "triple_t", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // GeckoLib's renderer drives the model; the mod needs no renderer class of its own.
            event.registerEntityRenderer(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(),
                    context -> new GeoEntityRenderer<>(context, new TungTungTungSahurModel()));
        }
    }
}
