// Stand-in for the 1.10 server: see README.
package net.minecraft.server.v1_10_R1;

import org.bukkit.Bukkit;

public class PlayerConnection {
	// Prints the packet with its tick
	public void sendPacket(PacketPlayOutWorldParticles packet) {
		System.out.println("tick " + Bukkit.getScheduler().getCurrentTick() + ": " + packet);
	}
}
