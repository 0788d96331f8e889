/*
 * Checks, at call time, whether ProtocolLib is loaded. When it is absent, it disables this plugin
 * and prints a console error; when it is present, it prints a confirmation.
 */
package me.jb42300.ResourcePackDownloader;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

public class ProtocolLibChecker {
	

	
	private static ProtocolLibChecker instance = new ProtocolLibChecker();
	
	public static ProtocolLibChecker getInstance() {
		
		return instance;
	}
	
	public void checkProtocol() {
	    if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") == null)
	  {
	      Bukkit.getServer().getPluginManager().disablePlugin(Main.plugin);
	      ConsoleCommandSender console = Bukkit.getConsoleSender();
	      console.sendMessage("§c[ResourcePackDownloader] §cProtocolLib not found! Please install the lastest version of ProtocolLib!");
	  }
	  // This second lookup runs even after the plugin was disabled, and it only reports success.
	  if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") != null) {
	      ConsoleCommandSender console = Bukkit.getConsoleSender();
	      console.sendMessage("§6[ResourcePackDownloader] §aProtocolLib found! Enabling plugin.");
	  }
	}
}
