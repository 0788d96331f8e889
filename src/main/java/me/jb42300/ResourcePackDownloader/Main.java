/*
 * Sets the plugin up on enable: publishes itself in plugin, prepares the settings and messages
 * files, and registers three listeners and the pack executor. It then runs the ProtocolLib check
 * and, only if the plugin is still enabled afterwards, ProtocolLibResourceChecker.onLoad.
 */
package me.jb42300.ResourcePackDownloader;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;

	@Override
	public void onEnable() {
		plugin = this;
		SettingsConfig.getInstance().setupFile(this);
		SettingsConfig.getInstance().setupConfig(this);
		MessagesConfig.getInstance().setupFile(this);
		MessagesConfig.getInstance().setupConfig(this);
		getServer().getPluginManager().registerEvents(new PlayerJoin(), this);
		getServer().getPluginManager().registerEvents(new WorldChange(), this);
		getServer().getPluginManager().registerEvents(new ResourcePackDownloadCommand(), this);
		// getCommand gives null when plugin.yml declares no pack command.
		getCommand("pack").setExecutor(new PackCommand());
		ProtocolLibChecker.getInstance().checkProtocol();
		// ProtocolLibChecker disables the plugin when ProtocolLib is missing.
		if (isEnabled()) {
			ProtocolLibResourceChecker.getInstance().onLoad();
		}
	}
}
