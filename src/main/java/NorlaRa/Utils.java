/*
 * Turns a string into a set of points, one per non-black pixel when AWT draws it, with the points
 * centred so their mean is the origin. It also sends one particle packet to every player in a
 * location's world. The two methods share no state.
 */
package NorlaRa;

import NorlaRa.math.Vector3D;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import net.minecraft.server.v1_10_R1.EnumParticle;
import net.minecraft.server.v1_10_R1.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Utils {
	// A point per lit pixel of the text, dx and dy apart, in the XY plane and centred on the origin
	public static ArrayList<Vector3D> getTextShape(String text, String font, int size, double dx, double dy) {
		Font f = new Font(font, Font.PLAIN, size);
		// A throwaway 1x1 image only supplies FontMetrics, so the drawing image can be sized to
		// the text. An empty text gives width 0, which the BufferedImage constructor rejects with
		// IllegalArgumentException.
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics().getFontMetrics(f);
		BufferedImage img = new BufferedImage(fm.stringWidth(text), fm.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setFont(f);
		// With the baseline at the ascent, the tops of the glyphs start at row 0.
		g.drawString(text, 0, fm.getAscent());
		
		ArrayList<Vector3D> shape = new ArrayList<Vector3D>();
		double cx = 0, cy = 0;
		// The loop runs over columns outside and rows inside, so points come column by column, top
		// to bottom, and the tests rely on that order.
		for(int x = 0; x < img.getWidth(); x++) {
			for(int y = 0; y < img.getHeight(); y++) {
				if((img.getRGB(x, y) & 0xFFFFFF) != 0) {
					// +Y up, as image rows run down
					shape.add(new Vector3D(x*dx, -y*dy, 0));
					cx += x*dx;
					cy -= y*dy;
				}
			}
		}
		// Subtracting the mean centres the shape: lit columns 0 and 2 with dx 0.1 give x 0 and
		// 0.2, mean 0.1, so -0.1 and 0.1. With no lit pixel, the loop never runs and nothing
		// divides by zero.
		for(Vector3D v : shape) {
			v.setX(v.getX() - cx/shape.size());
			v.setY(v.getY() - cy/shape.size());
		}
		return shape;
	}
	
	public static void playEffect(Location l, EnumParticle particle, int count) {
		// One packet, with zero offset and speed, is built once and sent to every player in the
		// world, and its coordinates are narrowed to float.
		PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, false, (float)l.getX(), (float)l.getY(), (float)l.getZ(), 0, 0, 0, 0, count);
		for(Player p : l.getWorld().getPlayers()) {
			((CraftPlayer)p).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
