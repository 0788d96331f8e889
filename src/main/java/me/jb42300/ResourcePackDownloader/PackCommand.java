package me.jb42300.ResourcePackDownloader;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class PackCommand implements CommandExecutor{

  PluginDescriptionFile pdf = Main.plugin.getDescription();
  
  @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
	// The console can run it too.
	CommandSender p = sender;
	// The permission node is read from settings.yml on each command, so a reload changes it
	// without a restart.
	if (p.hasPermission(SettingsConfig.getInstance().get("Settings.Pack_Command_Permission.permission"))){
	if (cmd.getLabel().equals("pack")){
        if (args.length == 0) {
            p.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        }
        if (args.length == 1) {
        	
        	if(args[0].equals("info")){
        	
        	p.sendMessage(ChatColor.DARK_AQUA + "----- Resource Pack Downloader -----");
            p.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.AQUA + pdf.getAuthors());
            p.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.AQUA + pdf.getVersion());
            p.sendMessage(ChatColor.GRAY + "Recommended Version Of Bukkit: " + ChatColor.AQUA + "1.8.7");
            if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") == null) {
            p.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.RED + "False");
            } else {
                p.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.GREEN + "True");	
            }
            
            p.sendMessage(ChatColor.DARK_AQUA + "----------------------------------");
        	}
        	if(args[0].equalsIgnoreCase("reload")) {
        		
        		p.sendMessage(ChatColor.GREEN + "Reloaded settings.yml");
        		p.sendMessage(ChatColor.GREEN + "Reloaded messages.yml");

        		MessagesConfig.getInstance().reloadMessages();
        		SettingsConfig.getInstance().reloadSettings();
        	}else {
        		if(args[0].equalsIgnoreCase("info"))
        		{}else {
        	p.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        			}
        	}
        }  
        if (args.length > 1) {
            p.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        } 	
        
            		
	}
	}else {
		// Replacing & with § makes the colour codes in the configured text take effect.
		p.sendMessage(SettingsConfig.getInstance().get("Settings.Pack_Command_Permission.message").replaceAll("&", "§"));
	}

		return true;    
}
}
