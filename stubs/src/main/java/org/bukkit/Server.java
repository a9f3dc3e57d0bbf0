/*
 * Unlike Bukkit's Server interface, a class that enables the plugin named in plugin.yml and
 * replays console lines as joins, console commands, tab packets or player commands, the last only
 * if not cancelled.
 */
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.yaml.snakeyaml.Yaml;

// Stand-in for a Minecraft server and its console.
public class Server {
	private static final Map<String, Player> players = new HashMap<String, Player>();
	private static JavaPlugin plugin;
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static JavaPlugin enable() throws Exception {
		Map<?, ?> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	public static void line(String line) throws Exception {
		String[] words = line.split(" ", 3);
		String rest = line.substring(words[0].length() + 1);
		Player player = players.get(words[0]);
		if (words[0].equals("join")) {
			players.put(words[1], player = new Player(words[1], rest.endsWith(" op")));
			Bukkit.getServer().pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("console")) {
			run(System.out::println, rest);
		} else if (words[1].equals("tab")) {
			ReceivedPacket packet = new ReceivedPacket("PacketPlayInTabComplete", player, words[2]);
			PacketListenerAPI.receive(packet);
			System.out.println(packet.isCancelled() ? "Tab cancelled" : "Tab sent on");
		} else {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, rest);
			Bukkit.getServer().pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				run(player, rest);
			}
		}
	}

	private static void run(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		Command command = plugin.getCommand(words[0]);
		if (command == null) {
			System.out.println("Unknown command");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		enable();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
			line(line);
		}
		plugin.onDisable();
	}
}
