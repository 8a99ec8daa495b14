/*
 * Drives the LesMots plugin through its command as a server would, using players whose chat lines
 * and particle packets are recorded. It then checks the messages, the ticks at which frames were
 * sent and each particle's place against Utils.getTextShape. The chat and frames fields are shared
 * across every run call in a test, so the test clears frames before a second run, while each run
 * resets start.
 */
package NorlaRa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import NorlaRa.math.Vector3D;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles;
import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.Test;

public class LesMotsTest {
	private final List<String> chat = new ArrayList<String>();
	private final Map<Long, List<PacketPlayOutWorldParticles>> frames = new TreeMap<Long, List<PacketPlayOutWorldParticles>>();
	private long start;
	
	private CraftPlayer player(String permission) {
		// Each player stands at (10, 64, -3) in a new World of its own, which the constructor
		// joins, so that world's particles reach only this player's recorded connection.
		CraftPlayer p = new CraftPlayer(new Location(new World(), 10, 64, -3), permission) {
			public void sendMessage(String message) {
				LesMotsTest.this.chat.add(message);
			}
		};
		p.getHandle().playerConnection = new PlayerConnection() {
			public void sendPacket(PacketPlayOutWorldParticles packet) {
				// Keys count ticks since the command, because the static scheduler's clock keeps
				// running across runs and tests.
				long tick = Bukkit.getScheduler().getCurrentTick() - LesMotsTest.this.start;
				LesMotsTest.this.frames.computeIfAbsent(tick, t -> new ArrayList<PacketPlayOutWorldParticles>()).add(packet);
			}
		};
		return p;
	}
	
	// As the server does, then ticks until no task is left
	private void run(CommandSender sender, String line) {
		LesMots plugin = new LesMots();
		plugin.onLoad();
		this.start = Bukkit.getScheduler().getCurrentTick();
		// An empty line must give no arguments, since "".split(" ") gives one empty string.
		plugin.onCommand(sender, new Command("lesmots"), "lesmots", line.isEmpty() ? new String[0] : line.split(" "));
		// This returns only once the plugin has cancelled every task it scheduled.
		while(Bukkit.getScheduler().hasTasks()) {
			Bukkit.getScheduler().tick();
		}
	}
	
	// The frame holds a flame at each shape point's place; the shape is centred
	private void assertFrame(long tick, List<Vector3D> shape, Function<Vector3D, double[]> place) {
		List<PacketPlayOutWorldParticles> frame = this.frames.get(tick);
		// There is one packet per shape point, compared in order, so the plugin must keep
		// getTextShape's point order, and the float coordinates of the packet explain the 1e-4
		// tolerance.
		assertEquals(shape.size(), frame.size());
		double sum = 0;
		for(int i = 0; i < shape.size(); i++) {
			PacketPlayOutWorldParticles p = frame.get(i);
			assertEquals("FLAME", p.particle.name());
			assertArrayEquals(place.apply(shape.get(i)), new double[] {p.x, p.y, p.z}, 1e-4);
			sum += shape.get(i).getX() + shape.get(i).getY();
		}
		// Centred points have zero mean in X and in Y, so this sum is zero.
		assertEquals(0, sum, 1e-6);
	}
	
	@Test
	public void pmRedrawsTheTextAboveThePlayer() {
		this.run(this.player("lesmots.cmd"), "pm L Arial 12 0 0 0 0.1 5 2");
		assertEquals(Arrays.asList("§cMessage displayed!"), this.chat);
		// Updating every 5 ticks for 2 seconds covers 40 ticks, so frames are sent at 0, 5, ...,
		// 40, nine frames counting both ends.
		assertEquals(Arrays.asList(0L, 5L, 10L, 15L, 20L, 25L, 30L, 35L, 40L), new ArrayList<Long>(this.frames.keySet()));
		List<Vector3D> shape = Utils.getTextShape("L", "Arial", 12, 0.1, 0.1);
		for(long tick : this.frames.keySet()) {
			// The text stands upright in the XY plane, centred 2 blocks above the player.
			this.assertFrame(tick, shape, v -> new double[] {10 + v.getX(), 66 + v.getY(), -3});
		}
		// The stem's top at the upper left, the next pixel 0.1 below; the foot's end at the lower right
		Vector3D first = shape.get(0), last = shape.get(shape.size() - 1);
		assertTrue(first.getX() < 0 && first.getY() > 0 && last.getX() > 0 && last.getY() < 0);
		assertEquals(-0.1, shape.get(1).getY() - first.getY(), 1e-9);
		
		// Turned about Z, then X, then Y: the text lies flat, its top toward -Z
		this.frames.clear();
		this.run(this.player("lesmots.cmd"), "pm L Arial 12 90 90 90 0.1 5 2");
		// With these angles, a shape point (x, y) lands at (x, 0, -y) from the same centre.
		this.assertFrame(0, shape, v -> new double[] {10 + v.getX(), 66, -3 - v.getY()});
	}
	
	@Test
	public void tmCountsDownFacingThePlayer() {
		this.run(this.player("lesmots.cmd"), "tm 3 5 0 0");
		assertEquals(Arrays.asList("§cTime displayed!"), this.chat);
		assertEquals(Arrays.asList(0L, 20L, 40L, 60L), new ArrayList<Long>(this.frames.keySet()));
		// The player looks along +X, so the text reads toward +Z
		for(int i = 0; i <= 3; i++) {
			// Tick 20i shows 3 - i, for example tick 20 shows "2", centred at the player plus 5
			// along X (10 + 5 = 15), with the shape's x running along Z.
			this.assertFrame(20*i, Utils.getTextShape("" + (3 - i), "Arial", 30, 0.15, 0.15), v -> new double[] {15, 64 + v.getY(), -3 + v.getX()});
		}
	}
	
	@Test
	public void anglesOfAVector() {
		// For (0, 7, 2), atan2(2, 0) is 90 degrees; for (3, 5, 4), the horizontal length sqrt(9 +
		// 16) = 5 equals y, so the elevation is 45 degrees.
		assertEquals(90, new Vector3D(0, 7, 2).getTeta(), 1e-9);
		assertEquals(45, new Vector3D(3, 5, 4).getPhi(), 1e-9);
	}
	
	@Test
	public void commandBranches() {
		CraftPlayer p = this.player("lesmots.cmd");
		this.run(p, "");
		this.run(p, "xyz");
		this.run(this.player("other"), "pm Hi Arial 12 0 0 0 0.1 5 2");
		// A bare CommandSender that only records chat is not a player, so it has no location.
		this.run(this.chat::add, "tm 3 5 0 0");
		this.run(p, "pm Hi Arial 12 0 0 0 0.1 5");
		this.run(p, "tm 3 5 0 x");
		assertEquals(Arrays.asList("§c/lesmots pm", "§c/lesmots tm", "§c/lesmots pm", "§c/lesmots tm", "§4An error occured!",
				"§c/lesmots pm <text> <font> <size> <rotX> <rotY> <rotZ> <dx=dy> <updateticks> <durationseconds>",
				"§c/tm <time>  <x> <y> <z> (relative)"), this.chat);
		// None of the six runs, including the one without lesmots.cmd, sends a particle.
		assertEquals(0, this.frames.size());
	}
}
