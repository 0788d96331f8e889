/*
 * Registers a ProtocolLib listener for the resource pack status packets that clients send back,
 * and answers each status with a configured chat message. Declined and accepted statuses may also
 * run a configured console command. onLoad fetches the protocol manager, so it needs ProtocolLib
 * to be present. Messages and settings are read from the shared instances on every packet, so a
 * reload takes effect at once.
 */
package me.jb42300.ResourcePackDownloader;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

//Listens for the resource pack status sent back by clients
public class ProtocolLibResourceChecker {
	List<String> kick = new ArrayList<>();
  private static ProtocolLibResourceChecker instance = new ProtocolLibResourceChecker();
  private ProtocolManager protocolManager;
  public static ProtocolLibResourceChecker getInstance() {
    return instance;
  }

  public void onLoad() {
    	
    this.protocolManager = ProtocolLibrary.getProtocolManager();
    // Listens only for client resource pack status packets, at normal priority, on behalf of
    // Main.plugin.
    PacketAdapter resourcePackStatusListener = new PacketAdapter(Main.plugin, ListenerPriority.NORMAL, PacketType.Play.Client.RESOURCE_PACK_STATUS) {
      public void onPacketReceiving(PacketEvent event) {
        if (event.getPacketType() == PacketType.Play.Client.RESOURCE_PACK_STATUS)
        {
          // Reads the first status field of the packet; statuses other than the four handled below
          // are ignored.
          EnumWrappers.ResourcePackStatus status = event.getPacket().getResourcePackStatus().read(0);
            if (status.equals(EnumWrappers.ResourcePackStatus.DECLINED)) {
            	// Setting Declined_Msg.enabled to "false" also skips the console command, because
            	// the command is only run inside the else branch.
            	if(MessagesConfig.getInstance().get("Messages.Declined_Msg.enabled").equals("false")) {
            	} else {
            	event.getPlayer().sendMessage(MessagesConfig.getInstance().get("Messages.Declined_Msg.message").replaceAll("&", "§"));
            	// The value none turns the command off.
            	if(SettingsConfig.getInstance().get("Settings.Declined_Command").equals("none")){
            		return;
            	} else {
            	// The command is handed to the scheduler so it runs on the main server thread,
            	// since packet events can arrive on a network thread. plugin is the adapter's own
            	// field, set from Main.plugin.
            	Bukkit.getScheduler().runTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						// Colour codes are converted and @player is replaced by the name before
						// the console runs the command, so the default kick command kicks this
						// player.
						Bukkit.getServer().dispatchCommand(event.getPlayer().getServer().getConsoleSender(),SettingsConfig.getInstance().get("Settings.Declined_Command").replaceAll("&", "§").replaceAll("@player", event.getPlayer().getName()));
						
					}
				});
            	}
            } } else if (status.equals(EnumWrappers.ResourcePackStatus.ACCEPTED)) {
            	// Accepted works like declined: disabling the message also skips Accepted_Command.
            	if(MessagesConfig.getInstance().get("Messages.Accepted_Msg.enabled").equals("false")) {
            	} else {
            	event.getPlayer().sendMessage(MessagesConfig.getInstance().get("Messages.Accepted_Msg.message").replaceAll("&", "§"));
            	if(SettingsConfig.getInstance().get("Settings.Accepted_Command").equals("none")){
            		return;
            	} else {
                	Bukkit.getScheduler().runTask(plugin, new Runnable() {
    					
    					@Override
    					public void run() {
    						Bukkit.getServer().dispatchCommand(event.getPlayer().getServer().getConsoleSender(),SettingsConfig.getInstance().get("Settings.Accepted_Command").replaceAll("&", "§").replaceAll("@player", event.getPlayer().getName()));
    						
    					}
    				});
                	}
            } } else if (status.equals(EnumWrappers.ResourcePackStatus.SUCCESSFULLY_LOADED)) {
            	// Loaded and failed statuses only send a message and never run a command.
            	if(MessagesConfig.getInstance().get("Messages.Loaded_Msg.enabled").equals("false")) {
                	} else {
                	event.getPlayer().sendMessage(MessagesConfig.getInstance().get("Messages.Loaded_Msg.message").replaceAll("&", "§"));
                	}	
            } else if (status.equals(EnumWrappers.ResourcePackStatus.FAILED_DOWNLOAD)) {
            	if(MessagesConfig.getInstance().get("Messages.Failed_Msg.enabled").equals("false")) {
                	} else {
                	event.getPlayer().sendMessage(MessagesConfig.getInstance().get("Messages.Failed_Msg.message").replaceAll("&", "§"));
                	}
            	}
          
        }
      }
    };
    this.protocolManager.addPacketListener(resourcePackStatusListener);
  }
}
