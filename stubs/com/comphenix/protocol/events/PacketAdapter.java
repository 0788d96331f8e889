// Stand-in for ProtocolLib.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
	protected Plugin plugin;

	/**
	 * Priority and types are dropped; ProtocolLib's adapter keeps both.
	 */
	public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
		this.plugin = plugin;
	}

	@Override
	public Plugin getPlugin() {
		return plugin;
	}

	@Override
	public void onPacketReceiving(PacketEvent event) {
	}
}
