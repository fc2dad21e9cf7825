// Plain stand-in for Forge's NetworkEvent (net.minecraftforge.network.NetworkEvent), not the real class:
// the queued work runs at once, on the caller's thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing waits on the mark here: the packet is handled by the time send returns. */
        public void setPacketHandled(boolean value) {}
    }
}
