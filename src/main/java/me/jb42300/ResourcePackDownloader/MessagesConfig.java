/*
 * Keeps the plugin's player-facing messages in messages.yml inside the data folder, through one
 * shared instance. setupFile must run before setupConfig, because it sets the file that
 * setupConfig loads. setupConfig must run before get, set or saveMessages, which all use the
 * loaded configuration. Defaults that are missing are written back to disk during setup, and each
 * later set is saved at once.
 */
package me.jb42300.ResourcePackDownloader;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class MessagesConfig {
	private Plugin p;
	
	private FileConfiguration config;
	private File cfile;
	
	
	
	private static MessagesConfig instance = new MessagesConfig();
	
	public static MessagesConfig getInstance() {
		
		return instance;
	}
	
	
	public void setupConfig(Main main) {
		config = YamlConfiguration.loadConfiguration(cfile);
		
		if(!config.contains("Messages")) {
			config.createSection("Messages");
		}
		
		// Each block tests only its enabled key, so a file that has that key but lacks the message
		// is not repaired. Flags are stored as the strings "true" and "false", which the listeners
		// compare as text.
		if(!config.contains("Messages.Confirm_Msg.enabled")) {
			config.set("Messages.Confirm_Msg.enabled", "true");
			config.set("Messages.Confirm_Msg.message", "&4Are you sure you want to download this pack?");
			saveMessages();
		}
		if(!config.contains("Messages.Declined_Msg.enabled")) {
			config.set("Messages.Declined_Msg.enabled", "true");
			config.set("Messages.Declined_Msg.message", "&4You declined this pack!");
			saveMessages();
		}	
		if(!config.contains("Messages.Accepted_Msg.enabled")) {
			config.set("Messages.Accepted_Msg.enabled", "true");
			config.set("Messages.Accepted_Msg.message", "&4You accepted this pack!");
			saveMessages();
			
		}

	
		if(!config.contains("Messages.Failed_Msg.enabled")) {
			config.set("Messages.Failed_Msg.enabled", "true");
			
			
			
			config.set("Messages.Failed_Msg.message", "&6This pack failed to load!");
			saveMessages();
		}
		
		// Unlike the blocks above, this one tests the whole Loaded_Msg section.
		if(!config.contains("Messages.Loaded_Msg")) {
			config.set("Messages.Loaded_Msg.enabled", "true");
			config.set("Messages.Loaded_Msg.message", "&aThis pack was loaded!");
			saveMessages();
		}
		
		

	}

	public void setupFile(Main p) {
		this.p = p;
		if(!p.getDataFolder().exists()) {
			p.getDataFolder().mkdir();
		}
		cfile = new File(p.getDataFolder(), "messages.yml");
		
		// If creation fails, the error is only logged and setup carries on.
		if(!cfile.exists()) {
			try {
				cfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create messages.yml!");
			}
		}
	
	}
	
	
	/**
	 * Save errors are printed and swallowed, so callers never see them.
	 */
	public void saveMessages() {
		
		try {
			config.save(cfile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Replaces the in-memory configuration with the file's current contents, so edits made by hand
	 * take effect.
	 */
	public void reloadMessages() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	/**
	 * Returns null for a path that is not present.
	 */
	public String get(String path) {
		
		return config.getString(path);
		
	
	}
	
	public void set(String path, Object value) {
		config.set(path, value);
		
		saveMessages();
	}
	public Plugin getPlugin() {
		 return p;
		}
}
