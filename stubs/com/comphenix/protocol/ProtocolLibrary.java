// Stand-in for ProtocolLib.
package com.comphenix.protocol;

public class ProtocolLibrary {
	private static ProtocolManager protocolManager;

	public static ProtocolManager getProtocolManager() {
		return protocolManager;
	}

	/** Called by the stand-in server that has ProtocolLib loaded. */
	public static void setProtocolManager(ProtocolManager protocolManager) {
		ProtocolLibrary.protocolManager = protocolManager;
	}
}
