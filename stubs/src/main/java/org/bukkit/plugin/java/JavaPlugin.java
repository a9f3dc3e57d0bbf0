/*
 * Reads plugin.yml itself and can be built with a plain constructor, unlike Bukkit's JavaPlugin,
 * which needs its plugin class loader; the config lives in plugins/<name>/config.yml.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit.
public abstract class JavaPlugin implements Plugin {
	private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final File file = new File("plugins/" + description.get("name"), "config.yml");
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		config.defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		try (FileReader reader = new FileReader(file)) {
			config.values = new Yaml().load(reader);
		} catch (IOException e) {
			config.values = new LinkedHashMap<String, Object>();
		}
	}

	public void saveConfig() {
		if (getConfig().copyDefaults) {
			copy(config.defaults, config.values);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter writer = new FileWriter(file)) {
			new Yaml(options).dump(config.values, writer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void copy(Map<?, ?> defaults, Map values) {
		defaults.forEach((key, value) -> {
			Object own = values.putIfAbsent(key, value);
			if (own instanceof Map && value instanceof Map) {
				copy((Map<?, ?>) value, (Map) own);
			}
		});
	}

	public Command getCommand(String name) {
		return ((Map<?, ?>) description.get("commands")).containsKey(name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
	}
}
