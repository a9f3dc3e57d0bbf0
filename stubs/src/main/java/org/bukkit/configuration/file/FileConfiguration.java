/*
 * Raw YAML maps in public fields; options() returns itself, unlike Bukkit.
 */
package org.bukkit.configuration.file;

import java.util.Map;

// Stand-in for Bukkit.
public class FileConfiguration {
	public Map<String, Object> values;
	public Map<String, Object> defaults;
	public boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	public String getString(String path) {
		String value = find(values, path);
		return value == null ? find(defaults, path) : value;
	}

	private static String find(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node == null ? null : node.toString();
	}
}
