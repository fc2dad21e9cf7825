// Plain stand-in for Forge's InputEvent (net.minecraftforge.client.event.InputEvent), not the real class.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final boolean attack;

        public InteractionKeyMappingTriggered(boolean attack) {
            this.attack = attack;
        }

        public boolean isAttack() { return attack; }

        /** No arm is drawn here, so no swing is shown either way. */
        public void setSwingHand(boolean value) {}
    }
}
