// Stand-in for Forge's event bus: calls each @SubscribeEvent method (static ones of a registered
// class, instance ones of a registered object) whose parameter type the posted event is.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        // Reads declared methods only, private ones included and inherited ones not; Forge reads
        // public methods and throws for a handler without exactly one parameter.
        for (Method method : owner.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
                    || isClass != Modifier.isStatic(method.getModifiers()))
                continue;
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> invoke(method, receiver, event)));
        }
    }

    /** Calls a handler, letting what it throws through unwrapped. */
    public static void invoke(Method method, Object receiver, Object... args) {
        try {
            method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r)
                throw r;
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        listeners.add(new Listener(eventType, null, event -> listener.accept((T) event)));
    }

    @Override
    public boolean post(Event event) {
        // Calls listeners in registration order and goes on after a cancel; Forge orders them by
        // priority and skips a canceled event for listeners that do not ask for it.
        for (Listener listener : listeners) {
            if (!listener.type.isInstance(event))
                continue;
            if (listener.generic != null && event instanceof GenericEvent<?> g && !listener.generic.equals(g.getGenericType()))
                continue;
            listener.call.accept(event);
        }
        return event.isCanceled();
    }
}
