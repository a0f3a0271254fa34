// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

/** Sets the score of one line, as it stands when the packet is made. */
public class PacketPlayOutScoreboardScore implements Packet {

	private final String entry;
	private final int score;

	public PacketPlayOutScoreboardScore(ScoreboardScore score) {
		this.entry = score.getPlayerName();
		this.score = score.getScore();
	}

	@Override
	public void apply(PlayerConnection client) {
		client.sidebarScores.put(entry, score);
	}
}
