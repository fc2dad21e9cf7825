// Plain stand-in for Minecraft's BossEvent (net.minecraft.world.BossEvent), not the real class.
package net.minecraft.world;

public class BossEvent {
    public enum BossBarColor { WHITE }

    public enum BossBarOverlay { PROGRESS }
}
