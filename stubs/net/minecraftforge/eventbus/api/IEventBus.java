// Plain stand-in for Forge's IEventBus (net.minecraftforge.eventbus.api.IEventBus), not the real class: a posted
// event goes to every listener whose event type it is.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    /** Registers the static @SubscribeEvent methods of a class. */
    void register(Class<?> subscriber);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** Returns whether the event was cancelled. */
    boolean post(Event event);

    static IEventBus create() {
        record Listener(Class<?> type, Consumer<Event> call) {}
        List<Listener> listeners = new ArrayList<>();
        return new IEventBus() {
            @Override
            public void register(Class<?> subscriber) {
                for (Method m : subscriber.getDeclaredMethods()) {
                    if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
                    m.setAccessible(true);
                    listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                        try {
                            m.invoke(null, e);
                        } catch (ReflectiveOperationException ex) {
                            throw new RuntimeException(ex.getCause() != null ? ex.getCause() : ex);
                        }
                    }));
                }
            }

            @Override
            public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
                listeners.add(new Listener(type, e -> listener.accept(type.cast(e))));
            }

            @Override
            public boolean post(Event event) {
                for (Listener l : new ArrayList<>(listeners)) {
                    // Every matching listener runs in add order, even after a cancel; Forge orders
                    // listeners by priority and, once the event is cancelled, skips those not set
                    // to receive cancelled events.
                    if (l.type().isInstance(event)) l.call().accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
