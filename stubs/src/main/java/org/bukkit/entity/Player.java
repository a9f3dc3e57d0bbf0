package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit.
public class Player implements CommandSender {
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void addAttachment(Plugin plugin, String permission, boolean value) {
		permissions.put(permission, value);
	}

	/**
	 * Unset permissions give false even for ops; Bukkit grants ops undeclared ones.
	 */
	public boolean hasPermission(String permission) {
		return permissions.getOrDefault(permission, false);
	}
}
