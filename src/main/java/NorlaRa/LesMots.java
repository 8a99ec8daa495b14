/*
 * Handles the lesmots command for players who have the lesmots.cmd permission. pm draws custom
 * text above the player for a set duration. tm starts a countdown placed at a relative offset and
 * facing the player. The static instance set at load is the plugin handle that Display and
 * DisplayTimer give the scheduler, so it must be set before either plays.
 */
package NorlaRa;

import net.minecraft.server.v1_10_R1.EnumParticle;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LesMots extends JavaPlugin {
	public static JavaPlugin instance;
	
	public void onLoad() {
		instance = this;
	}
	
	public void onEnable() {
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("lesmots") && sender instanceof Player) {
			Player p = (Player)sender;
			if(p.hasPermission("lesmots.cmd")) {
				if(args.length > 0) {
					if(args[0].equalsIgnoreCase("pm")) {
						try {
							// Arguments are split on spaces, so underscores stand in for spaces; a
							// missing or malformed argument throws and falls to the catch below,
							// which prints the usage line.
							String text = args[1].replace("_", " ");
							String font = args[2];
							int size = Integer.parseInt(args[3]);
							double rotX = Double.parseDouble(args[4]);
							double rotY = Double.parseDouble(args[5]);
							double rotZ = Double.parseDouble(args[6]);
							double d = Double.parseDouble(args[7]);
							int update = Integer.parseInt(args[8]);
							int time = Integer.parseInt(args[9]);
							
							
							// The text sits two blocks above the player's position, and d serves
							// as both dx and dy.
							Display display = new Display(text, font, size, p.getLocation().add(0, 2, 0), EnumParticle.FLAME, d , d);
							display.setRotation(rotX, rotY, rotZ);
							display.play(update, time);
							
							p.sendMessage("§cMessage displayed!");
							
						} catch(Exception e) {
							p.sendMessage("§4An error occured!");
							p.sendMessage("§c/lesmots pm <text> <font> <size> <rotX> <rotY> <rotZ> <dx=dy> <updateticks> <durationseconds>");
						}
					} else
					if(args[0].equalsIgnoreCase("tm")) {
						try {
							int time = Integer.parseInt(args[1]);
							
							double x = Double.parseDouble(args[2]);
							double y = Double.parseDouble(args[3]);
							double z = Double.parseDouble(args[4]);
							
							Location l = p.getLocation();
							// l1 is the player's position and l2 the offset point, so the digits
							// appear at the offset and turn toward the player.
							DisplayTimer timer = new DisplayTimer(time, l.clone(), l.clone().add(x, y, z));
							timer.play();
							p.sendMessage("§cTime displayed!");
							
						} catch(Exception e) {
							p.sendMessage("§c/tm <time>  <x> <y> <z> (relative)");
						}
					} else {
						p.sendMessage("§c/lesmots pm");
						p.sendMessage("§c/lesmots tm");
					}
				} else {
					p.sendMessage("§c/lesmots pm");
					p.sendMessage("§c/lesmots tm");
				}
			}
		}
		
		// The method returns true on every path, including non-players and players without the
		// permission, who get no reply.
		return true;
	}
}
