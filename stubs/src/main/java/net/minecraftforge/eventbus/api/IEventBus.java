// Stand-in for the game (Minecraft 1.15.2 with Forge 31), which no registry serves: only what the mod and its host part call.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An event bus: it calls the @SubscribeEvent methods of the registered objects for each event of their one parameter's type. */
public interface IEventBus {
	void register(Object target);

	void unregister(Object target);

	/** True when a listener cancelled the event. */
	boolean post(Event event);

	static IEventBus create() {
		Map<Object, List<Method>> listeners = new LinkedHashMap<>();
		return new IEventBus() {
			@Override
			public void register(Object target) {
				List<Method> methods = new ArrayList<>();
				for (Method method : target.getClass().getMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
						method.setAccessible(true);
						methods.add(method);
					}
				}
				listeners.put(target, methods);
			}

			@Override
			public void unregister(Object target) {
				listeners.remove(target);
			}

			@Override
			public boolean post(Event event) {
				for (Map.Entry<Object, List<Method>> listener : new ArrayList<>(listeners.entrySet())) {
					for (Method method : listener.getValue()) {
						if (method.getParameterTypes()[0].isInstance(event)) {
							try {
								method.invoke(listener.getKey(), event);
							} catch (IllegalAccessException | InvocationTargetException e) {
								throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
							}
						}
					}
				}
				return event.isCanceled();
			}
		};
	}
}
