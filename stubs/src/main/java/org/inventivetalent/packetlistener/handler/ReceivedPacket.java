package org.inventivetalent.packetlistener.handler;

import org.bukkit.entity.Player;

// Stand-in for PacketListenerAPI.
public class ReceivedPacket {
	private final String name;
	private final Player player;
	private final Object[] values;
	private boolean cancelled;

	public ReceivedPacket(String name, Player player, Object... values) {
		this.name = name;
		this.player = player;
		this.values = values;
	}

	public String getPacketName() {
		return name;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Reads the constructor's values by position, not the packet's fields as the library does.
	 */
	public Object getPacketValue(int index) {
		return values[index];
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
