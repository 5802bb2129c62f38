/* Stand-in for the Bukkit API (see org/bukkit/Bukkit.java). Only the members the plug-in calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	private BukkitTask task;

	public synchronized void cancel() {
		Bukkit.getScheduler().cancelTask(getTaskId());
	}

	public synchronized int getTaskId() {
		if (task == null)
			throw new IllegalStateException("Not scheduled yet");
		return task.getTaskId();
	}

	/**
	 * The check runs after the scheduler call, so a second run call still reaches the scheduler
	 * before throwing; Bukkit checks before scheduling.
	 */
	private BukkitTask set(BukkitTask task) {
		if (this.task != null)
			throw new IllegalStateException("Already scheduled as " + this.task.getTaskId());
		this.task = task;
		return task;
	}

	public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
		return set(Bukkit.getScheduler().runTaskLater(plugin, this, delay));
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return set(Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period));
	}
}
