// Plain stand-in for Minecraft's ItemStack (net.minecraft.world.item.ItemStack), not the real class.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null);

    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    /** getItem */
    public Item m_41720_() { return item; }

    /** is */
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }

    /** isEmpty */
    public boolean m_41619_() { return count <= 0; }

    /** getDamageValue */
    public int m_41773_() { return damage; }

    /** hurtAndBreak: at its max damage the stack breaks, onBroken is told and the stack empties */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            count--;
        }
    }
}
