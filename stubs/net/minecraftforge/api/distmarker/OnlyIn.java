// Plain stand-in for Forge's OnlyIn annotation (net.minecraftforge.api.distmarker.OnlyIn), not the real class:
// Forge strips what it marks from the other side's classes; the stand-in host runs the client only and strips nothing.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnlyIn {
    Dist value();
}
