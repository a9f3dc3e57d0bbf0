/*
 * Applies the blocked-command list to commands players actually send and, on join, may grant
 * operators a permission named in the config; the tab filter in EasyPlugin covers only
 * suggestions.
 */
package be.dradedor.easyplugins.listeners;

import be.dradedor.easyplugins.EasyPlugin;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListeners implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		String value = EasyPlugin.getInstance().getMessage("work_with_op");
		// Boolean.valueOf is true only for "true" in any case, so "yes" or the fallback warning
		// text from getMessage leaves the feature off.
		if (Boolean.valueOf(value)) {
			if (event.getPlayer().isOp()) {
				// Attaches the permission named by the reload_config setting to the op, owned by
				// this plugin.
				event.getPlayer().addAttachment(EasyPlugin.getInstance(), EasyPlugin.getInstance().getMessage("reload_config"), true);
			}
		}
	}

	@EventHandler
	public void onCmd(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String message = e.getMessage();

		for (int i = 0; i <= EasyPlugin.getInstance().forbiddenCommands.size() - 1; i++) {
			// Only the command word is compared, as in the tab filter, so "/player" or an argument
			// that holds "/pl" does not cancel the command.
			if (message.length() > 0 && message.startsWith("/") && message.toLowerCase().split(" ")[0].equals(EasyPlugin.getInstance().forbiddenCommands.get(i))) {
				p.sendMessage(EasyPlugin.getInstance().getMessage("plugin_prefix") + " " + EasyPlugin.getInstance().getMessage("use_forbidden_cmds"));
				// Cancelling stops the server from running the command.
				e.setCancelled(true);
				break;
			}
		}
	}
}
