// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/** A board's teams, by name; a player stands in one team of a board at a time. */
public class Scoreboard {

	final Map<String, Team> teams = new LinkedHashMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name)) {
			throw new IllegalArgumentException("The board has a team named " + name);
		}
		Team team = new Team(this);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** The team that holds the entry (a player's name), or null. */
	public Team getEntryTeam(String entry) {
		for (Team team : teams.values()) {
			if (team.entries.contains(entry)) {
				return team;
			}
		}
		return null;
	}
}
