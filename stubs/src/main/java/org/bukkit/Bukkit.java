/*
 * Holds one fixed server.
 */
package org.bukkit;

import java.util.logging.Logger;

// Stand-in for Bukkit.
public class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}
