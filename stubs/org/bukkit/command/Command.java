// Stand-in for the 1.10 server: see README.
package org.bukkit.command;

public class Command {
	private String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
}
