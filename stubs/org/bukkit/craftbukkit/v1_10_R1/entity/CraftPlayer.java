// Stand-in for the 1.10 server: see README.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private EntityPlayer handle = new EntityPlayer();
	private Location location;
	private String permission;
	
	public CraftPlayer(Location location, String permission) {
		this.location = location;
		this.permission = permission;
		location.getWorld().getPlayers().add(this);
	}
	
	public EntityPlayer getHandle() {
		return this.handle;
	}
	
	public Location getLocation() {
		return this.location.clone();
	}
	
	/**
	 * Only the single string given at construction passes, unlike CraftBukkit's permissions, ops
	 * and defaults.
	 */
	public boolean hasPermission(String permission) {
		return this.permission.equals(permission);
	}
	
	public void sendMessage(String message) {
		System.out.println("chat: " + message);
	}
}
