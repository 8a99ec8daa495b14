// Stand-in for the 1.10 server: see README.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutWorldParticles {
	public final EnumParticle particle;
	public final float x, y, z;
	
	/**
	 * Unlike the server's packet, longDistance, offsets, speed and count are dropped.
	 */
	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		this.particle = particle;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public String toString() {
		return this.particle + " " + this.x + " " + this.y + " " + this.z;
	}
}
