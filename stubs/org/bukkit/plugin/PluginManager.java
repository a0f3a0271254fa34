// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	/** Each @EventHandler method with the listener that holds it, by the event type it takes. */
	private final Map<Class<?>, List<SimpleEntry<Listener, Method>>> handlers = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>())
						.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Calls each handler of the event's type; one that fails is reported and the others still run. */
	public void callEvent(Event event) {
		for (SimpleEntry<Listener, Method> handler : handlers.getOrDefault(event.getClass(), Collections.emptyList())) {
			try {
				handler.getValue().invoke(handler.getKey(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
						+ handler.getKey().getClass().getName());
				(e.getCause() != null ? e.getCause() : e).printStackTrace(System.out);
			}
		}
	}
}
