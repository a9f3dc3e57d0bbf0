/*
 * Handles /easyplugin for players: with no arguments it shows an info line and the reload usage,
 * and with the single argument reload it checks the configured permission, confirms, then rereads
 * the config.
 */
package be.dradedor.easyplugins.commands;

import be.dradedor.easyplugins.EasyPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoPluginsCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 0) {
				p.sendMessage(EasyPlugin.getInstance().getMessage("plugin_prefix") + " §aNoPlugins by EXAMPLEDEV is here! §c♥");
				p.sendMessage(EasyPlugin.getInstance().getMessage("plugin_prefix") + " §e/easyplugin §6reload §7> Reload the configuration file");
			} else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
				if (!p.hasPermission(EasyPlugin.getInstance().getMessage("reload_config"))) {
					p.sendMessage(EasyPlugin.getInstance().getMessage("plugin_prefix") + " " + EasyPlugin.getInstance().getMessage("use_forbidden_cmds"));
					return true;

				}

				// The confirmation is built before rlConfig runs, so it uses the text cached
				// before the reload.
				p.sendMessage(EasyPlugin.getInstance().getMessage("plugin_prefix") + " " + EasyPlugin.getInstance().getMessage("config_reload"));
				EasyPlugin.getInstance().rlConfig();
			}
		}

		// Returning true on every path, console senders and unknown arguments included, keeps
		// Bukkit from printing usage text.
		return true;
	}
}
