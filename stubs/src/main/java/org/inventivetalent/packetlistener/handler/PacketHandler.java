package org.inventivetalent.packetlistener.handler;

import org.bukkit.plugin.Plugin;

// Stand-in for PacketListenerAPI.
public abstract class PacketHandler {
	/**
	 * This stub discards the plugin, while the library stores it.
	 */
	public PacketHandler(Plugin plugin) {
	}

	public abstract void onSend(SentPacket packet);

	public abstract void onReceive(ReceivedPacket packet);
}
