// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {

	String getName();

	String getDisplayName();

	void setDisplayName(String name);

	boolean isOp();

	boolean hasPermission(String name);

	void playSound(Location location, Sound sound, float volume, float pitch);

	Location getLocation();

	Scoreboard getScoreboard();

	void setScoreboard(Scoreboard scoreboard);

	void openInventory(Inventory inventory);
}
