package org.bukkit.command;

// Stand-in for Bukkit.
public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
