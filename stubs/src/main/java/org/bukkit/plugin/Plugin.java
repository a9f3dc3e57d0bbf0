package org.bukkit.plugin;

// Stand-in for Bukkit.
public interface Plugin {
}
