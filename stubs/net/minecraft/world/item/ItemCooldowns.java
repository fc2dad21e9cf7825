// Plain stand-in for Minecraft's ItemCooldowns (net.minecraft.world.item.ItemCooldowns), not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    /** addCooldown */
    public void m_41524_(Item item, int ticks) {
        ticksLeft.put(item, ticks);
    }

    /** isOnCooldown */
    public boolean m_41519_(Item item) {
        return ticksLeft.containsKey(item);
    }

    /** tick */
    public void m_41518_() {
        ticksLeft.replaceAll((item, left) -> left - 1);
        ticksLeft.values().removeIf(left -> left <= 0);
    }
}
