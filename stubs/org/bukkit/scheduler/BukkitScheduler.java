// Stand-in for the 1.10 server: see README.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	// Task id -> {runnable, next tick, period}
	private final Map<Integer, Object[]> tasks = new LinkedHashMap<Integer, Object[]>();
	private int lastId;
	private long tick;
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// The plugin argument is ignored, unlike CraftBukkit, which rejects a disabled plugin and
		// turns period 0 into 1.
		this.tasks.put(++this.lastId, new Object[] {task, this.tick + delay, period});
		return this.lastId;
	}
	
	public void cancelTask(int id) {
		this.tasks.remove(id);
	}
	
	public long getCurrentTick() {
		return this.tick;
	}
	
	public boolean hasTasks() {
		return !this.tasks.isEmpty();
	}
	
	// Runs the tasks due, unless cancelled meanwhile
	public void tick() {
		for(Object[] t : new ArrayList<Object[]>(this.tasks.values())) {
			if(this.tasks.containsValue(t) && (Long)t[1] == this.tick) {
				t[1] = this.tick + (Long)t[2];
				((Runnable)t[0]).run();
			}
		}
		this.tick++;
	}
}
