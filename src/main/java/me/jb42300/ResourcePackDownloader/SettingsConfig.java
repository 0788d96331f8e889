/*
 * Keeps the plugin's behaviour settings in settings.yml inside the data folder, behind one shared
 * instance. setupFile creates the file empty, and setupConfig then fills in defaults; both must
 * run in that order before any get. Values are strings that the listeners and commands compare as
 * text, and set writes each change to disk straight away.
 */
package me.jb42300.ResourcePackDownloader;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class SettingsConfig {
	private Plugin p;
	
	private FileConfiguration config;
	private File cfile;
	
	
	
	private static SettingsConfig instance = new SettingsConfig();
	
	public static SettingsConfig getInstance() {
		
		return instance;
	}
	
	
	public void setupConfig(Main main) {
		config = YamlConfiguration.loadConfiguration(cfile);
		
		if(!config.contains("Settings")) {
			config.createSection("Settings");
		}
		// Only Confirm_Before_Set is tested, yet both command keys are written, so a file missing
		// just Command keeps it missing.
		if(!config.contains("Settings.command.Confirm_Before_Set")) {
			config.set("Settings.command.Command", "/rp");
			config.set("Settings.command.Confirm_Before_Set", "true");
			saveSettings();
		}
		if(!config.contains("Settings.Load_Opon_Join")) {
			// Off by default; the join handling treats only the exact string "true" as on.
			config.set("Settings.Load_Opon_Join", "false");
			saveSettings();
		}
		if(!config.contains("Settings.Pack_Command_Permission")) {
			config.set("Settings.Pack_Command_Permission.message", "&cYou do not have permission to use this command!");
			config.set("Settings.Pack_Command_Permission.permission","RPD.admin");
			saveSettings();
		}
	 	
		// @player in this default is replaced with the player's name when the command runs.
		if(!config.contains("Settings.Declined_Command")) {
			config.set("Settings.Declined_Command", "kick @player &4You didnt accept the pack, please edit the server and click allow resource packs.");
			saveSettings();
		}
		if(!config.contains("Settings.Accepted_Command")) {
			// The value none means no command is run on acceptance.
			config.set("Settings.Accepted_Command", "none");
			saveSettings();
		}
		
		// Seeds an entry for a world named world only when no World section exists, so a file that
		// already lists other worlds is left alone.
		if(!config.contains("Settings.World")) {
			config.set("Settings.World.world.enabled", "true");
			config.set("Settings.World.world.url", "http://download.example/resourcepack.zip");
			saveSettings();
		
		}

	}

	public void setupFile(Main p) {
		this.p = p;
		if(!p.getDataFolder().exists()) {
			p.getDataFolder().mkdir();
		}
		cfile = new File(p.getDataFolder(), "settings.yml");
		
		if(!cfile.exists()) {
			try {
				cfile.createNewFile();
			} catch (IOException e) {
				Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create settings.yml!");
			}
		}
	
	}
	
	
	/**
	 * Write errors are printed, not thrown.
	 */
	public void saveSettings() {
		
		try {
			config.save(cfile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void reloadSettings() {
		config = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public String get(String path) {
		
		return config.getString(path);
		
	
	}
	
	public void set(String path, Object value) {
		config.set(path, value);
		
		saveSettings();
	}
	public Plugin getPlugin() {
		 return p;
		}
}
