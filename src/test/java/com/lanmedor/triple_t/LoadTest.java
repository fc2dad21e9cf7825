/*
 * Reads the registries and the renderer map after the host has loaded the mod and compares them
 * with expected values. The checks cover the boss type's size and tracking range, the sounds and
 * packet ids, and a summoned boss's health, attributes and name. They also cover the renderer.
 */
package com.lanmedor.triple_t;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.lanmedor.triple_t.packets.PacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** The host loads the mod from its @Mod class. */
class LoadTest extends HostTest {
    @Test
    void loadingRegistersTheBossItsSoundsMessagesAttributesAndRenderer() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.entries.get(ResourceLocation.fromNamespaceAndPath("triple_t", "tung_tung_tung_sahur"));
        assertEquals(EntityReg.TUNG_TUNG_TUNG_SAHUR.get(), type);
        assertEquals(0.7F, type.dimensions().width());
        assertEquals(2.8F, type.dimensions().height());
        assertEquals(28, type.trackingRange());
        // Nine sound events, one of them call, and three packet ids are expected.
        assertEquals(9, ForgeRegistries.SOUND_EVENTS.entries.size());
        assertEquals(SoundReg.CALL.get(), ForgeRegistries.SOUND_EVENTS.entries.get(ResourceLocation.fromNamespaceAndPath("triple_t", "call")));
        assertEquals(3, PacketHandler.INSTANCE.ids.size());

        // A summoned boss starts at 250 health, with 0.25 and 0.9 for the two attributes read.
        TungTungTungSahurEntity sahur = sahur(5);
        assertEquals(250, sahur.m_21223_());
        assertEquals(0.25, sahur.m_21133_(Attributes.f_22279_));
        assertEquals(0.9, sahur.m_21133_(Attributes.f_22278_));
        assertEquals("Tung Tung Tung Sahur", sahur.m_5446_().getString());

        // The renderer for the type must be GeckoLib's renderer holding the mod's model, as
        // TripleT's client events register it.
        GeoEntityRenderer<?> renderer = assertInstanceOf(GeoEntityRenderer.class, Minecraft.m_91087_().renderers.get(type));
        assertInstanceOf(TungTungTungSahurModel.class, renderer.model);
    }
}
