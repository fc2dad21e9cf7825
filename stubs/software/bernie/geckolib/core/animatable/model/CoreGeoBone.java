// Plain stand-in for GeckoLib's CoreGeoBone (software.bernie.geckolib.core.animatable.model.CoreGeoBone), not the real class.
package software.bernie.geckolib.core.animatable.model;

public class CoreGeoBone {
    private float rotX;
    private float rotY;

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }
}
