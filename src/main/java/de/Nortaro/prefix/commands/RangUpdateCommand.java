/*
 * Refreshes every online player: it calls ScoreboardManager.setScoreboard when the Tab flag is on
 * and PacketManager.setScoreboard when the Scoreboard flag is on. The console may always run it,
 * while players need prefix.rangupdate.
 */
package de.Nortaro.prefix.commands;

import de.Nortaro.prefix.Data;
import de.Nortaro.prefix.manager.ConfigManager;
import de.Nortaro.prefix.manager.PacketManager;
import de.Nortaro.prefix.manager.ScoreboardManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RangUpdateCommand implements CommandExecutor {
	/**
	 * Created with each executor; every flag and message below comes from its cfg.
	 */
	ConfigManager cm = new ConfigManager();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			// The console gets the confirmation before the refresh runs, while a player gets it
			// only after.
			Bukkit.getConsoleSender().sendMessage(Data.prefix + cm.cfg.getString("RangUpdate").replaceAll("&", "§"));
			if(cm.cfg.getBoolean("Tab")) {
				for(Player all : Bukkit.getServer().getOnlinePlayers()) {
					ScoreboardManager.setScoreboard(all);
				}
			}
			if(cm.cfg.getBoolean("Scoreboard")) {
				for(Player all : Bukkit.getServer().getOnlinePlayers()) {
					PacketManager.setScoreboard(all);
				}
				// Both branches return, so the console never reaches the Player cast below.
				return true;
			} else {
				return true;
				
			}			
			}
		Player player = (Player) sender;
		if (player.hasPermission("prefix.rangupdate")) {
			
			if(cm.cfg.getBoolean("Tab")) {
				for(Player all : Bukkit.getServer().getOnlinePlayers()) {
					ScoreboardManager.setScoreboard(all);
				}
			}
			
			if(cm.cfg.getBoolean("Scoreboard")) {
				for(Player all : Bukkit.getServer().getOnlinePlayers()) {
					PacketManager.setScoreboard(all);
				}
			}
			
			player.sendMessage(Data.prefix + cm.cfg.getString("RangUpdate").replaceAll("&", "§"));
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 1, 1);
			
		} else {
			player.sendMessage(Data.prefix + cm.cfg.getString("NoPermissions").replaceAll("&", "§"));
			player.playSound(player.getLocation(), Sound.BAT_DEATH, 1, 1);
			
			
		}
		return true;
	}

}
