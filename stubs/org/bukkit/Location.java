// Stand-in for the 1.10 server: see README.
package org.bukkit;

/**
 * Unlike Bukkit's Location, no yaw or pitch is kept.
 */
public class Location {
	private World world;
	private double x, y, z;
	
	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld() {
		return this.world;
	}
	
	public double getX() {
		return this.x;
	}
	
	public double getY() {
		return this.y;
	}
	
	public double getZ() {
		return this.z;
	}
	
	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	
	public Location clone() {
		return new Location(this.world, this.x, this.y, this.z);
	}
}
