// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	private final Scoreboard mainScoreboard = new Scoreboard();

	/** The board that every player sees until he is given another. */
	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
