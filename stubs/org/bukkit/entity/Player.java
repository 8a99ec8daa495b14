// Stand-in for the 1.10 server: see README.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	Location getLocation();
	
	boolean hasPermission(String permission);
}
