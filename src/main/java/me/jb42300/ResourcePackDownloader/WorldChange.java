/*
 * On a world change, sets the new world's pack when that world's enabled setting is exactly
 * "true".
 */
package me.jb42300.ResourcePackDownloader;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;

public class WorldChange implements Listener {
	
	@EventHandler
	public void onWorldChange(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		// Comparing against the literal first means a missing setting simply counts as off.
		if("true".equals(SettingsConfig.getInstance().get("Settings.World." + p.getWorld().getName() + ".enabled"))){
		p.setResourcePack(SettingsConfig.getInstance().get("Settings.World." + p.getWorld().getName() + ".url"));
		}
}
}
