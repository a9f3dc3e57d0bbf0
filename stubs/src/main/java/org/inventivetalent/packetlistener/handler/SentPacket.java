package org.inventivetalent.packetlistener.handler;

// Stand-in for PacketListenerAPI.
public class SentPacket {
}
