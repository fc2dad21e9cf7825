// Plain stand-in for GeckoLib's DataTicket (software.bernie.geckolib.core.object.DataTicket), not the real class.
package software.bernie.geckolib.core.object;

public record DataTicket<D>(String id) {}
