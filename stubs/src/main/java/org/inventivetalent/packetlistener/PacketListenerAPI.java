package org.inventivetalent.packetlistener;

import java.util.ArrayList;
import java.util.List;

import org.inventivetalent.packetlistener.handler.PacketHandler;
import org.inventivetalent.packetlistener.handler.ReceivedPacket;

// Stand-in for PacketListenerAPI.
public class PacketListenerAPI {
	private static final List<PacketHandler> handlers = new ArrayList<PacketHandler>();

	public static void addPacketHandler(PacketHandler handler) {
		handlers.add(handler);
	}

	/**
	 * Handlers see only the packets passed to this stub, and setCancelled drops nothing here,
	 * unlike the library, which drops cancelled packets.
	 */
	public static void receive(ReceivedPacket packet) {
		for (PacketHandler handler : handlers) {
			handler.onReceive(packet);
		}
	}
}
