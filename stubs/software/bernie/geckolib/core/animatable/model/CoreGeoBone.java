// Plain stand-in for GeckoLib's CoreGeoBone (software.bernie.geckolib.core.animatable.model.CoreGeoBone), not the real class.
package software.bernie.geckolib.core.animatable.model;

public class CoreGeoBone {
    public final String name;
    private float rotX;
    private float rotY;

    public CoreGeoBone(String name) {
        this.name = name;
    }

    public float getRotX() { return rotX; }
    public float getRotY() { return rotY; }
    public void setRotX(float value) { rotX = value; }
    public void setRotY(float value) { rotY = value; }
}
