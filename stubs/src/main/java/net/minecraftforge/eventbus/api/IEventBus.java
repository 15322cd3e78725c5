// Stand-in for Forge's event bus: calls the @SubscribeEvent methods that take the event.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IEventBus {
    private final List<Map.Entry<Object, Method>> listeners = new ArrayList<>();

    // A class registers its static listeners, an object its instance listeners.
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
                method.setAccessible(true);
                listeners.add(Map.entry(target, method));
            }
        }
    }

    public void post(Object event) {
        for (Map.Entry<Object, Method> listener : listeners) {
            try {
                if (listener.getValue().getParameterTypes()[0].isInstance(event)) listener.getValue().invoke(listener.getKey(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause());
            }
        }
    }
}
