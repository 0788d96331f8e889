// Stand-in for the Bukkit API of a Minecraft server.
package org.bukkit.configuration;

/** Values under dotted paths, such as Settings.World.world.url. */
public interface ConfigurationSection {
	boolean contains(String path);

	ConfigurationSection createSection(String path);

	void set(String path, Object value);

	String getString(String path);
}
