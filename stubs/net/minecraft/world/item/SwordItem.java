// Plain stand-in for Minecraft's SwordItem (net.minecraft.world.item.SwordItem), not the real class.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public final float attackDamage;

    public SwordItem(int maxDamage, float attackDamage) {
        super(maxDamage);
        this.attackDamage = attackDamage;
    }
}
