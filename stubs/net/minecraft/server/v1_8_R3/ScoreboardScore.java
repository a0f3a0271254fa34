// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

/** One line of an objective: its entry text and its score. */
public class ScoreboardScore {

	private final String entry;
	private int score;

	public ScoreboardScore(Scoreboard board, ScoreboardObjective objective, String entry) {
		this.entry = entry;
	}

	public String getPlayerName() {
		return entry;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
