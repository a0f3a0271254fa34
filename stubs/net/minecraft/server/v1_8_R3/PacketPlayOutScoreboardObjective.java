// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

/** Creates (mode 0) or removes (mode 1) the objective on the client. */
public class PacketPlayOutScoreboardObjective implements Packet {

	private final String displayName;
	private final int mode;

	public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
		this.displayName = objective.getDisplayName();
		this.mode = mode;
	}

	@Override
	public void apply(PlayerConnection client) {
		if (mode == 0) {
			client.sidebarTitle = displayName;
		} else if (mode == 1) {
			client.sidebarTitle = null;
			client.sidebarScores.clear();
		}
	}
}
