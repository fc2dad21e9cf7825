// Plain stand-in for Forge's Event (net.minecraftforge.eventbus.api.Event), not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean value) {
        canceled = value;
    }
}
