// Plain stand-in for Minecraft's Attributes (net.minecraft.world.entity.ai.attributes.Attributes), not the real class.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /** max health */
    public static final Attribute f_22276_ = new Attribute("max_health", 20);
    /** knockback resistance */
    public static final Attribute f_22278_ = new Attribute("knockback_resistance", 0);
    /** movement speed */
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.7);
}
