// Plain stand-in for GeckoLib's EntityModelData (software.bernie.geckolib.model.data.EntityModelData), not the real class.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {}
