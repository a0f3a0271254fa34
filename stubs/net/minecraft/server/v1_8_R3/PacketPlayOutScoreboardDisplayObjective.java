// Stand-in of the server's API (Bukkit 1.8.8, CraftBukkit v1_8_R3) for running the plug-in here; not the server.
package net.minecraft.server.v1_8_R3;

/** Shows an objective in a display slot (1 is the sidebar); the stand-in's client has the sidebar alone. */
public class PacketPlayOutScoreboardDisplayObjective implements Packet {

	public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
	}

	@Override
	public void apply(PlayerConnection client) {
	}
}
