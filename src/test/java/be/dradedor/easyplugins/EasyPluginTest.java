/*
 * Each test feeds console lines to the server stub through play and checks what was printed to
 * standard output, where player messages and server notices land. enable runs once, so all tests
 * share one plugin, the joined players and the config file on disk.
 */
package be.dradedor.easyplugins;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EasyPluginTest {
	private static final Path CONFIG = Paths.get("plugins/EasyPlugin/config.yml");
	private static final String PREFIX = "§8[§bEasyPlugin§8] ";
	private static final String FORBIDDEN = PREFIX + "§cYou may not use this command.\n";
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static EasyPlugin plugin;

	@BeforeAll
	static void enable() throws Exception {
		// Removed first so the file enableWritesEveryKey reads is the one written during enable.
		Files.deleteIfExists(CONFIG);
		// Set before enabling, with autoflush, so every message printed from then on lands in out.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		plugin = (EasyPlugin) Server.enable();
	}

	// Gives the lines to the console server and returns what it printed.
	private static String play(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			Server.line(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	void enableWritesEveryKey() throws Exception {
		String written = new String(Files.readAllBytes(CONFIG));
		plugin.configResult.keySet().forEach(key -> assertTrue(written.contains(key + ": "), key));
	}

	@Test
	void helpShowsTwoLinesBehindThePrefix() throws Exception {
		// Expects exactly two lines, each "[a] " then the prefix then text; \Q and \E keep the
		// prefix's brackets literal.
		assertTrue(play("join a", "a /easyplugin").matches("(\\Q[a] " + PREFIX + "\\E.+\n){2}"));
	}

	@Test
	void reloadNeedsThePermissionAndReadsTheFile() throws Exception {
		String reloaded = "[op] " + PREFIX + "§aConfig reloaded.\n";
		// With "Config" swapped for "File" on disk, the first reload still answers with the
		// earlier message and the second with the reread one. b lacks the permission, and the
		// console line adds nothing to the output.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace("Config", "File").getBytes());
		assertEquals(reloaded + reloaded.replace("Config", "File") + "[b] " + FORBIDDEN, play("join op op", "join b", "op /easyplugin reload", "op /easyplugin reload", "b /easyplugin reload", "console /easyplugin reload"));
	}

	@Test
	void joinGivesOpsThePermissionWhenWorkWithOp() throws Exception {
		play("join o op", "join q");
		// Changed in memory only, so p, joining as op afterwards, is refused like q, while o keeps
		// the permission given at its join.
		plugin.configResult.put("work_with_op", "false");
		assertTrue(play("join p op", "o /easyplugin reload", "p /easyplugin reload", "q /easyplugin reload").matches("\\[o] .+reloaded.\n(\\[[pq]] .+command.\n){2}"));
	}

	@Test
	void typedForbiddenCommandsAreCancelled() throws Exception {
		// The case differs, but both are refused; "/version" later in the line is not, and the
		// server finds no "player" command.
		assertEquals("[b] " + FORBIDDEN + "[b] " + FORBIDDEN + "Unknown command\n", play("join b", "b /BUKKIT:PLUGINS", "b /bukkit:help", "b /player /version"));
	}

	@Test
	void tabIsCancelledForAForbiddenCommand() throws Exception {
		assertEquals("[b] " + FORBIDDEN + "Tab cancelled\nTab sent on\n", play("join b", "b tab /PL", "b tab /easyplugin /version"));
	}

	@Test
	void disableSavesTheConfig() throws Exception {
		Files.delete(CONFIG);
		plugin.onDisable();
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	void anUnknownKeyGivesTheWarning() {
		assertTrue(plugin.getMessage("missing").startsWith("Hello, i found a problem"));
	}
}
