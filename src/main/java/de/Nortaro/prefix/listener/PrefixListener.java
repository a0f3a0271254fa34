/*
 * Keeps rank displays current for everyone online. On join and on death it calls
 * ScoreboardManager.setScoreboard when the Tab option is on, and resends the sidebar through
 * PacketManager when Scoreboard is on. On quit only the sidebar is resent.
 */
package de.Nortaro.prefix.listener;

import de.Nortaro.prefix.manager.ConfigManager;
import de.Nortaro.prefix.manager.PacketManager;
import de.Nortaro.prefix.manager.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PrefixListener implements
Listener {

	/**
	 * Read once when the listener is built, so the Tab and Scoreboard switches reflect the config
	 * files as they were at that moment.
	 */
	ConfigManager cm = new ConfigManager();

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if (this.cm.cfg.getBoolean("Tab")) {
			// Every online player is refreshed, not only the one who joined.
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				ScoreboardManager.setScoreboard(all);
			}
		}
		if (this.cm.cfg.getBoolean("Scoreboard")) {
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				PacketManager.setScoreboard(all);
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		// Only the sidebar is rebuilt here; PacketManager fills its %online% placeholder from the
		// current player count.
		if (this.cm.cfg.getBoolean("Scoreboard")) {
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				PacketManager.setScoreboard(all);
			}
		}
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		if (this.cm.cfg.getBoolean("Tab")) {
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				ScoreboardManager.setScoreboard(all);
			}
		}
		if (this.cm.cfg.getBoolean("Scoreboard")) {
			for (Player all : Bukkit.getServer().getOnlinePlayers()) {
				PacketManager.setScoreboard(all);
			}
		}
	}
}
