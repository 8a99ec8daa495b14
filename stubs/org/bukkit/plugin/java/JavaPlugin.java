// Stand-in for the 1.10 server: see README.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * Constructs freely, unlike Bukkit's, which requires PluginClassLoader.
 */
public abstract class JavaPlugin {
	public void onLoad() {
	}
	
	public void onEnable() {
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
