/*
 * Intercepts the configured pack command before the server parses it, and sets the current world's
 * resource pack, optionally after a confirmation step.
 */
package me.jb42300.ResourcePackDownloader;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class ResourcePackDownloadCommand implements Listener{
	List<String> confirm = new ArrayList<>();
	
	@EventHandler
	public void cmd(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		String confirmBeforeSet = SettingsConfig.getInstance().get("Settings.command.Confirm_Before_Set");
		// The whole line, slash included, must equal the setting, so "/rp" matches but "/rp x"
		// does not. A match is cancelled even when nothing else happens.
		if(e.getMessage().equals(SettingsConfig.getInstance().get("Settings.command.Command"))){
			e.setCancelled(true);
			// The URL is per world and read from Settings.World.<world name>.url; a world with none gets no pack.
			String url = SettingsConfig.getInstance().get("Settings.World." + p.getWorld().getName()+ ".url");
			// With confirmation on, a player's first use only sends the prompt and records the
			// name. The name stays in the list, so each later use sets the pack at once.
			if (confirmBeforeSet.equals("true")){
				if(confirm.contains(p.getName())){
					if (url != null) p.setResourcePack(url);
				}else {
	p.sendMessage(MessagesConfig.getInstance().get("Messages.Confirm_Msg.message").replaceAll("&", "§"));
	confirm.add(p.getName());
				}
	} else 
	if (confirmBeforeSet.equals("false")){
		if (url != null) p.setResourcePack(url);

	}
		}
	}
}
