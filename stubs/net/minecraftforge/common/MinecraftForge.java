// Plain stand-in for Forge's MinecraftForge (net.minecraftforge.common.MinecraftForge), not the real class.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
