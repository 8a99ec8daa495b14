// Stand-in for the 1.10 server: see README.
package net.minecraft.server.v1_10_R1;

public enum EnumParticle {
	FLAME;
}
