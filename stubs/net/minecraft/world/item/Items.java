// Plain stand-in for Minecraft's Items (net.minecraft.world.item.Items), not the real class: the items the mod
// names, and a sword for the player.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41837_ = new Item(0);
    /** shield */
    public static final Item f_42740_ = new ShieldItem();
    /** iron sword */
    public static final Item f_42383_ = new SwordItem(250, 6);
}
