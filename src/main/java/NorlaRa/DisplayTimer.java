/*
 * Shows a countdown as flame-particle digits at one location, turned to face another, drawing a
 * new number every 20 ticks (one second) until it reaches zero.
 */
package NorlaRa;

import NorlaRa.math.Vector3D;

import net.minecraft.server.v1_10_R1.EnumParticle;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class DisplayTimer {
	private Location l;
	private double rotY, rotX;
	private int time;
	private int task;
	
	public DisplayTimer(int time, Location l1, Location l2) {
		this.l = l2;
		this.time = time;
		
		// Orient the text at l2 so that it faces l1
		Vector3D v = new Vector3D(l1.getX() - l2.getX(), l1.getY() - l2.getY(), l1.getZ() - l2.getZ());
		// The angles are worked out once here and reused by every frame.
		this.rotY = v.getTeta() - 90;
		this.rotX = v.getPhi();
	}
	
	public void stop() {
		Bukkit.getScheduler().cancelTask(task);
	}
	
	public void play() {
		this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(LesMots.instance, new Runnable() {
			private int count = 0;
			
			@Override
			public void run() {
				// Because count starts at 0, the numbers run from time down to 0; with time 3 this
				// draws 3, 2, 1 and 0, then stops after the fourth run.
				Display d = new Display(DisplayTimer.this.time - count + "", "Arial", 30, DisplayTimer.this.l, EnumParticle.FLAME, 0.15, 0.15);
				d.setRotation(DisplayTimer.this.rotX, DisplayTimer.this.rotY, 0);
				d.display();
				count++;
				if(count > DisplayTimer.this.time) {
					DisplayTimer.this.stop();
				}
			}
			
		}, 0, 20);
	}
}
