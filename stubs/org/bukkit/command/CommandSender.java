// Stand-in for the 1.10 server: see README.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
