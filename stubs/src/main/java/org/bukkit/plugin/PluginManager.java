/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/** Events that, as in Bukkit, go to the handlers of their superclass too. */
	private static final Set<Class<?>> SHARED_HANDLERS = Collections.singleton(EntityDamageByEntityEvent.class);
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final List<Registration> handlers = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	private static final class Registration {
		final Plugin plugin;
		final Listener listener;
		final Method method;
		final EventHandler annotation;

		Registration(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.annotation = annotation;
		}
	}

	/** Host side: makes a loaded plug-in known, with the commands its plugin.yml declares. */
	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		for (String name : plugin.getDescription().getCommands().keySet()) {
			PluginCommand command = new PluginCommand(name, plugin);
			command.setAliases(plugin.getDescription().getAliases(name));
			commands.put(name.toLowerCase(), command);
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	public boolean isPluginEnabled(String name) {
		Plugin plugin = plugins.get(name);
		return plugin != null && plugin.isEnabled();
	}

	public void enablePlugin(Plugin plugin) {
		if (plugin.isEnabled())
			return;
		((JavaPlugin) plugin).setEnabled(true);
		callEvent(new PluginEnableEvent());
	}

	public void disablePlugin(Plugin plugin) {
		if (!plugin.isEnabled())
			return;
		((JavaPlugin) plugin).setEnabled(false);
		callEvent(new PluginDisableEvent());
		handlers.removeIf(r -> r.plugin == plugin);
		plugin.getServer().getScheduler().cancelTasks(plugin);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation == null || method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				continue;
			method.setAccessible(true);
			handlers.add(new Registration(plugin, listener, method, annotation));
		}
		handlers.sort(Comparator.comparingInt(r -> r.annotation.priority().ordinal()));
	}

	/**
	 * Each event class has its own handlers, as in Bukkit: a handler of a superclass is not called,
	 * except for the events that in Bukkit have none of their own (SHARED_HANDLERS).
	 */
	public void callEvent(Event event) {
		for (Registration registration : new ArrayList<>(handlers)) {
			Class<?> handled = registration.method.getParameterTypes()[0];
			if (handled != event.getClass() && !(SHARED_HANDLERS.contains(event.getClass()) && handled == event.getClass().getSuperclass()))
				continue;
			if (registration.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled())
				continue;
			try {
				registration.method.invoke(registration.listener, event);
			} catch (InvocationTargetException e) {
				Logger.getLogger("Server").log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to " + registration.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Host side: the command a plug-in declared, by name. */
	public PluginCommand getCommand(String name, Plugin plugin) {
		PluginCommand command = commands.get(name.toLowerCase());
		return command != null && command.getPlugin() == plugin ? command : null;
	}

	/** Host side: the command for a typed label, by name or alias. */
	public PluginCommand findCommand(String label) {
		for (PluginCommand command : commands.values())
			if (command.getName().equalsIgnoreCase(label) || command.getAliases().stream().anyMatch(label::equalsIgnoreCase))
				return command;
		return null;
	}
}
