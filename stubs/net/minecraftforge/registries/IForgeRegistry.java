// Plain stand-in for Forge's IForgeRegistry (net.minecraftforge.registries.IForgeRegistry), not the real class:
// the registered objects by name, in order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
}
