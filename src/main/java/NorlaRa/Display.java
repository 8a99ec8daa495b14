/*
 * Draws a text shape as particles around one location, either once through display or repeatedly
 * through play. The point list comes from Utils.getTextShape at construction. setRotation changes
 * angles that display turns into a fresh matrix on every draw, so a change shows on the next
 * frame. play keeps the scheduler task id that stop cancels, and only the id from the latest play
 * is kept.
 */
package NorlaRa;

import NorlaRa.math.Matrix4d;
import NorlaRa.math.Vector3D;

import java.util.ArrayList;

import net.minecraft.server.v1_10_R1.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Display {
	private ArrayList<Vector3D> shape;
	private EnumParticle particle;
	private Location l;
	private Vector3D rotation;
	private int task;
	
	public Display(String text, String font, int size, Location l, EnumParticle particle, double dx, double dy) {
		this.shape = Utils.getTextShape(text, font, size, dx, dy);
		this.l = l;
		this.particle = particle;
		this.rotation = new Vector3D(0, 0, 0);
	}
	
	public void setRotation(double x, double y, double z) {
		this.rotation.setX(x);
		this.rotation.setY(y);
		this.rotation.setZ(z);
	}
	
	public void stop() {
		Bukkit.getScheduler().cancelTask(this.task);
	}
	
	public void play(final int updateInTicks, final int timeInSeconds) {
		this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(LesMots.instance, new Runnable() {
			int count = 0;

			@Override
			public void run() {
				Display.this.display();
				this.count++;
				// 20 ticks per second
				if(this.count*updateInTicks > timeInSeconds*20) {
					Display.this.stop();
				}
			}
			
		}, 0, updateInTicks);
	}
	
	public void display() {
		Matrix4d m = new Matrix4d();
		// Each rotate multiplies on the right, so points are turned about Z first, then X, then Y.
		m.rotate(this.rotation.getY(), Matrix4d.Rotation.Y);
		m.rotate(this.rotation.getX(), Matrix4d.Rotation.X);
		m.rotate(this.rotation.getZ(), Matrix4d.Rotation.Z);
		
		for(Vector3D v : this.shape) {
			Vector3D v2 = m.transform(v);
			// Cloning keeps l unchanged, so every point is offset from the same origin.
			Utils.playEffect(this.l.clone().add(v2.getX(), v2.getY(), v2.getZ()), this.particle, 1);
		}
	}
}
