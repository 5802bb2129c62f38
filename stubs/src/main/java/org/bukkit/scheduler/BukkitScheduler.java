/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Runs tasks only when the host's clock ticks; asynchronous tasks run on the same clock, so what they
 * do is seen in order.
 */
public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int nextId = 1;
	private long currentTick;
	private Task running;

	private final class Task implements BukkitTask {
		final int id;
		final Plugin owner;
		final Runnable runnable;
		final long period;
		long nextRun;
		boolean cancelled;

		Task(Plugin owner, Runnable runnable, long delay, long period) {
			this.id = nextId++;
			this.owner = owner;
			this.runnable = runnable;
			this.period = period;
			this.nextRun = currentTick + Math.max(0, delay);
		}

		@Override
		public int getTaskId() {
			return id;
		}

		@Override
		public void cancel() {
			cancelTask(id);
		}
	}

	private BukkitTask add(Plugin plugin, Runnable runnable, long delay, long period) {
		// A null plug-in also gets IllegalStateException here, where Bukkit throws
		// IllegalArgumentException, and for a disabled plug-in Bukkit throws
		// IllegalPluginAccessException instead.
		if (plugin == null || !plugin.isEnabled())
			throw new IllegalStateException("Plugin attempted to register task while disabled");
		Task task = new Task(plugin, runnable, delay, period);
		tasks.put(task.id, task);
		return task;
	}

	/** Host side: runs one tick's tasks. */
	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (task.cancelled || task.nextRun > currentTick)
				continue;
			if (task.period > 0)
				task.nextRun = currentTick + task.period;
			else
				tasks.remove(task.id);
			running = task;
			try {
				task.runnable.run();
			} catch (RuntimeException e) {
				Logger.getLogger("Server").log(Level.WARNING, "Task #" + task.id + " for " + task.owner.getName() + " generated an exception", e);
			} finally {
				running = null;
			}
		}
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		return add(plugin, task, 1, 0);
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		return add(plugin, task, delay, 0);
	}

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		return add(plugin, task, delay, Math.max(1, period));
	}

	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		return runTask(plugin, task);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return scheduleSyncRepeatingTask(plugin, task, delay, period);
	}

	/**
	 * Only the task executing inside tick counts here, whereas Bukkit also reports asynchronous
	 * tasks running on their worker threads.
	 */
	public boolean isCurrentlyRunning(int taskId) {
		return running != null && running.id == taskId;
	}

	public void cancelTask(int taskId) {
		Task task = tasks.remove(taskId);
		if (task != null)
			task.cancelled = true;
	}

	public void cancelTasks(Plugin plugin) {
		for (Iterator<Task> it = tasks.values().iterator(); it.hasNext();) {
			Task task = it.next();
			if (task.owner == plugin) {
				task.cancelled = true;
				it.remove();
			}
		}
	}
}
