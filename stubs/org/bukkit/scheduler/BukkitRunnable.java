// Stand-in for Bukkit's BukkitRunnable: delay and period are in server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	private long delay;
	private long period;
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.delay = delay;
		this.period = period;
		plugin.getServer().schedule(this);
	}

	public void runTaskLater(JavaPlugin plugin, long delay) {
		runTaskTimer(plugin, delay, 0);
	}

	/**
	 * Works even before the task is scheduled, whereas Bukkit throws IllegalStateException in that
	 * case.
	 */
	public void cancel() {
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void tick() {
		if (!cancelled && --delay <= 0) {
			run();
			delay = period;
			cancelled |= period <= 0;
		}
	}
}
