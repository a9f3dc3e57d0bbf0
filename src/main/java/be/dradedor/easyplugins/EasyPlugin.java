/*
 * Blocks players from the server's plugin, help and version commands, and loads its messages and
 * permission names from the config. On enable it stores itself as the shared instance, adds any
 * missing default config keys, caches five config values, registers the listener and the
 * easyplugin command, fills the blocked-command list, and adds a packet handler that drops
 * tab-completion requests for those commands. The cache and the list are public, so the listener
 * reads the same data through getInstance, which stays null until onEnable has run.
 */
package be.dradedor.easyplugins;

import be.dradedor.easyplugins.commands.NoPluginsCommand;
import be.dradedor.easyplugins.listeners.PlayerListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.packetlistener.PacketListenerAPI;
import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;
import org.inventivetalent.packetlistener.handler.SentPacket;

public class EasyPlugin extends JavaPlugin {
	private static EasyPlugin instance;

	public HashMap<String, String> configResult = new HashMap<String, String>();
	public List<String> forbiddenCommands = new ArrayList<String>();

	public void onEnable() {
		instance = this;

		this.getConfig().options().copyDefaults(true);
		// With copyDefaults on, saving writes any default keys the file lacks, so the reload in
		// rlConfig finds them.
		saveConfig();
		rlConfig();

		Bukkit.getLogger().info("----------------------------------------------------------------");
		Bukkit.getLogger().info("EasyPlugin by EXAMPLEDEV");
		Bukkit.getLogger().info("This is a FREE PLUGIN. If you want the source code, let me know.");
		Bukkit.getLogger().info("----------------------------------------------------------------");

		PluginManager pM = Bukkit.getServer().getPluginManager();

		pM.registerEvents(new PlayerListeners(), this);

		getCommand("easyplugin").setExecutor(new NoPluginsCommand());

		this.registerForbiddenCommands();

		// Filters tab completion packets: when the typed command is a blocked one, the packet is
		// cancelled and no suggestions are returned.
		PacketListenerAPI.addPacketHandler(new PacketHandler(this) {
			public void onSend(SentPacket sent) {
			}

			public void onReceive(ReceivedPacket packet) {
				switch (packet.getPacketName()) {
				case "PacketPlayInTabComplete":
					Player player = packet.getPlayer();
					String playerMessage = packet.getPacketValue(0).toString();

					for (int i = 0; i <= forbiddenCommands.size() - 1; i++) {
						// The lower-cased command word must equal an entry, so "/PL" is covered
						// and "/player" is not.
						if (playerMessage.length() > 0 && playerMessage.startsWith("/") && playerMessage.toLowerCase().split(" ")[0].equals(forbiddenCommands.get(i))) {
							player.sendMessage(getMessage("plugin_prefix") + " " + getMessage("use_forbidden_cmds"));
							packet.setCancelled(true);
							// Stops at the first matching entry so the player is told only once
							// per request.
							break;
						}
					}
					break;
				}
			}
		});
	}

	public void onDisable() {
		this.saveConfig();
	}

	/**
	 * Rereads the file and replaces the five cached values; message texts have & turned into §,
	 * the colour code sign the client renders, while the two permission names are stored as
	 * written.
	 */
	public void rlConfig() {
		this.reloadConfig();

		configResult.put("plugin_prefix", this.getConfig().getString("message.plugin_prefix").replace("&", "§"));
		configResult.put("use_forbidden_cmds", this.getConfig().getString("message.use_forbidden_cmds").replace("&", "§"));
		configResult.put("config_reload", this.getConfig().getString("message.config_reload").replace("&", "§"));
		configResult.put("work_with_op", this.getConfig().getString("permission.work_with_op"));
		configResult.put("reload_config", this.getConfig().getString("permission.reload_config"));

	}

	/**
	 * Returns the cached value for a key, or a fixed warning text when the key was never cached or
	 * its value is null, so callers never get null.
	 */
	public String getMessage(String s) {
		if (configResult.get(s) != null) {
			return configResult.get(s);
		}

		return "Hello, i found a problem in the configuration file. Reset the configuration and contact me if the problem persists.";
	}

	/**
	 * Get the instance of this plugin.
	 * 
	 * @return EasyPlugin instance
	 */
	public static EasyPlugin getInstance() {
		return instance;
	}


	/**
	 * Entries must be lower case, since the typed command word is lower-cased before the equals
	 * check; an entry holding an upper-case letter would never match.
	 */
	private void registerForbiddenCommands() {
		forbiddenCommands.add("/pl");
		forbiddenCommands.add("/bukkit:plugins");
		forbiddenCommands.add("/plugins");
		forbiddenCommands.add("/bukkit:pl");
		forbiddenCommands.add("/help");
		forbiddenCommands.add("/?");
		forbiddenCommands.add("/minecraft:help");
		forbiddenCommands.add("/minecraft:?");
		forbiddenCommands.add("/bukkit:help");
		forbiddenCommands.add("/bukkit:?");
		forbiddenCommands.add("/about");
		forbiddenCommands.add("/bukkit:about");
		forbiddenCommands.add("/ver");
		forbiddenCommands.add("/version");
		forbiddenCommands.add("/bukkit:ver");
		forbiddenCommands.add("/bukkit:version");
	}
}
