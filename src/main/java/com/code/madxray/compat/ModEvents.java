package com.code.madxray.compat;

import com.code.madxray.MadXRay;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A minimal in-process event bus. Listener classes mark handler methods with
 * {@link SubscribeEvent}; {@link #post(Object)} dispatches an event to every
 * registered handler whose single parameter type the event is an instance of.
 */
public final class ModEvents {

    public static final ModEvents BUS = new ModEvents();

    private record Handler(Object target, Method method, Class<?> eventType) {
    }

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private ModEvents() {
    }

    /** Register every {@link SubscribeEvent}-annotated single-parameter method on {@code target}. */
    public void register(Object target) {
        // Guard against double registration of the same instance.
        for (Handler existing : handlers) {
            if (existing.target() == target) {
                return;
            }
        }
        List<Handler> found = new ArrayList<>();
        for (Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) {
                continue;
            }
            if (method.getParameterCount() != 1) {
                MadXRay.LOGGER.warn("Ignoring @SubscribeEvent method {}#{}: expected exactly one parameter",
                        target.getClass().getName(), method.getName());
                continue;
            }
            found.add(new Handler(target, method, method.getParameterTypes()[0]));
        }
        handlers.addAll(found);
    }

    /** Remove every handler registered for {@code target}. */
    public void unregister(Object target) {
        handlers.removeIf(handler -> handler.target() == target);
    }

    /** Dispatch {@code event} to every handler whose parameter type it is assignable to. */
    public void post(Object event) {
        for (Handler handler : handlers) {
            if (!handler.eventType().isInstance(event)) {
                continue;
            }
            try {
                handler.method().invoke(handler.target(), event);
            } catch (InvocationTargetException e) {
                MadXRay.LOGGER.error("Error in event handler {}#{}",
                        handler.target().getClass().getName(), handler.method().getName(), e.getCause());
            } catch (IllegalAccessException e) {
                MadXRay.LOGGER.error("Cannot access event handler {}#{}",
                        handler.target().getClass().getName(), handler.method().getName(), e);
            }
        }
    }
}
