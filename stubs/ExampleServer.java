// Stand-in for the 1.10 server: see README.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(ExampleServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onLoad();
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>)yml.get("commands");
		CraftPlayer player = new CraftPlayer(new Location(new World(), 0, 64, 0), "lesmots.cmd");
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null; ) {
			String[] words = line.replaceFirst("^/", "").split(" ");
			if(commands.containsKey(words[0])) {
				plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
			// Unlike a real server, which ticks on its own clock, this drains every task before
			// reading the next line.
			while(Bukkit.getScheduler().hasTasks()) {
				Bukkit.getScheduler().tick();
			}
		}
	}
}
