// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import java.util.Arrays;
import java.util.List;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;

public class PacketContainer {
	private final PacketType type;
	private final List<EnumWrappers.ResourcePackStatus> statuses;

	/**
	 * Takes status values directly; ProtocolLib's container reads them from a wrapped packet.
	 */
	public PacketContainer(PacketType type, EnumWrappers.ResourcePackStatus... statuses) {
		this.type = type;
		this.statuses = Arrays.asList(statuses);
	}

	public PacketType getType() {
		return type;
	}

	public StructureModifier<EnumWrappers.ResourcePackStatus> getResourcePackStatus() {
		return new StructureModifier<>(statuses);
	}
}
