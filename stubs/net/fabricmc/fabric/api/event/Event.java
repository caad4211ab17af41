// Stand-in for Fabric API's event type: not Fabric API, just what this mod calls.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/** Listeners registered on a game event; the game calls them all through {@link #invoker()}. */
public final class Event<T> {

    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** {@code invokerFactory} makes the one listener that calls every registered listener. */
    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    /** Drops every listener, as a new start of the game in the same JVM would. */
    public void clear() {
        listeners.clear();
    }
}
