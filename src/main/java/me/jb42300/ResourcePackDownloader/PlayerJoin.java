package me.jb42300.ResourcePackDownloader;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only the exact strings "false" and "true" have an effect. Any other value does nothing.
		// The pack is the one of the world the player joins in; a world with none gets no pack.
		if (SettingsConfig.getInstance().get("Settings.Load_Opon_Join").equals("false")){
			return;
		} else {
			if(SettingsConfig.getInstance().get("Settings.Load_Opon_Join").equals("true")) {
		String url = SettingsConfig.getInstance().get("Settings.World." + p.getWorld().getName() + ".url");
		if (url != null) {
		p.setResourcePack(url);
		p.setTexturePack(url);
		}
			}
		}
	}
	
}
