// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	final Set<String> entries = new HashSet<>();
	private String prefix = "";

	Team(Scoreboard board) {
		this.board = board;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/** Moves the player into this team, out of any other team of the same board. */
	public void addPlayer(Player player) {
		for (Team team : board.teams.values()) {
			team.entries.remove(player.getName());
		}
		entries.add(player.getName());
	}
}
