// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
	Plugin getPlugin();

	/**
	 * ProtocolLib's interface also declares onPacketSending.
	 */
	void onPacketReceiving(PacketEvent event);
}
