// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	boolean isEnabled();

	String getName();
}
