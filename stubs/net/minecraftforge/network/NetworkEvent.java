// Plain stand-in for Forge's NetworkEvent (net.minecraftforge.network.NetworkEvent), not the real class:
// the queued work runs at once, on the caller's thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        private boolean handled;

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean value) {
            handled = value;
        }

        public boolean getPacketHandled() {
            return handled;
        }
    }
}
