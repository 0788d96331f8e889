/*
 * Handles the /pack admin command. After a permission check against the permission named in
 * settings, it either prints plugin info or rereads both configuration files. The description is
 * read when the executor is constructed, so Main.plugin must already be set by then.
 */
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
	if (sender.hasPermission(SettingsConfig.getInstance().get("Settings.Pack_Command_Permission.permission"))){
	if (cmd.getLabel().equals("pack")){
        // The argument count picks the branch: none or more than one prints usage, and exactly one
        // selects info or reload.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        }
        if (args.length == 1) {
        	
        	if(args[0].equals("info")){
        	
        	sender.sendMessage(ChatColor.DARK_AQUA + "----- Resource Pack Downloader -----");
            sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.AQUA + pdf.getAuthors());
            sender.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.AQUA + pdf.getVersion());
            sender.sendMessage(ChatColor.GRAY + "Recommended Version Of Bukkit: " + ChatColor.AQUA + "1.8.7");
            // Reports whether ProtocolLib is loaded, since the pack status messages are handled
            // through it.
            if (Bukkit.getServer().getPluginManager().getPlugin("ProtocolLib") == null) {
            sender.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.RED + "False");
            } else {
                sender.sendMessage(ChatColor.GRAY + "ProtocolLib Installed: " + ChatColor.GREEN + "True");	
            }
            
            sender.sendMessage(ChatColor.DARK_AQUA + "----------------------------------");
        	}
        	if(args[0].equalsIgnoreCase("reload")) {
        		
        		// The confirmations are sent before the files are reread from disk.
        		sender.sendMessage(ChatColor.GREEN + "Reloaded settings.yml");
        		sender.sendMessage(ChatColor.GREEN + "Reloaded messages.yml");

        		MessagesConfig.getInstance().reloadMessages();
        		SettingsConfig.getInstance().reloadSettings();
        	}else {
        		if(args[0].equalsIgnoreCase("info"))
        		{}else {
        	sender.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        			}
        	}
        }  
        if (args.length > 1) {
            sender.sendMessage(ChatColor.RED + "Usage: /pack <info/reload>");
        } 	
        
            		
	}
	}else {
		// Converts & colour codes in the configured denial message to the § form the client reads.
		sender.sendMessage(SettingsConfig.getInstance().get("Settings.Pack_Command_Permission.message").replaceAll("&", "§"));
	}

		// Always returns true, so Bukkit never prints the plugin.yml usage text for this command.
		return true;    
}
}
