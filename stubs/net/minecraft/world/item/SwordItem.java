// Plain stand-in for Minecraft's SwordItem (net.minecraft.world.item.SwordItem), not the real class.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final float attackDamage;

    public SwordItem(String name, int maxDamage, float attackDamage) {
        super(name, maxDamage);
        this.attackDamage = attackDamage;
    }
}
