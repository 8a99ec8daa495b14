// Stand-in for the 1.10 server: see README.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class World {
	private final List<Player> players = new ArrayList<Player>();
	
	public List<Player> getPlayers() {
		return this.players;
	}
}
