// Plain stand-in for Minecraft's SoundEvents (net.minecraft.sounds.SoundEvents), not the real class.
// Each vanilla sound the mod plays is named here by its field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11852_ = of("f_11852_");
    public static final SoundEvent f_11897_ = of("f_11897_");
    public static final SoundEvent f_12346_ = of("f_12346_");
    public static final SoundEvent f_215771_ = of("f_215771_");

    private static SoundEvent of(String name) {
        return SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", name));
    }
}
