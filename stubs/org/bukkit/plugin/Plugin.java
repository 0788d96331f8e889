// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	FileConfiguration getConfig();

	boolean isEnabled();

	String getName();
}
